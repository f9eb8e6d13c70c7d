// Stand-in for the maker's framework: an XML element tree.
package com.belravel.common.android.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node {
    public String name;
    public String text = "";
    private final Map<String, String> attributes = new HashMap<>();
    private final List<Node> children = new ArrayList<>();

    /** Parses the document and returns its root element. */
    public static Node parse(byte[] data) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(data), null);
        parser.nextTag();
        return read(parser);
    }

    private static Node read(XmlPullParser parser) throws Exception {
        Node node = new Node();
        node.name = parser.getName();
        for (int i = 0; i < parser.getAttributeCount(); i++) node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) node.children.add(read(parser));
            else if (event == XmlPullParser.TEXT) node.text += parser.getText();
        }
        node.text = node.text.trim();
        return node;
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    /** The child elements with this name, in document order. */
    public List<Node> getChildren(String childName) {
        List<Node> found = new ArrayList<>();
        for (Node child : children) if (child.name.equals(childName)) found.add(child);
        return found;
    }
}
