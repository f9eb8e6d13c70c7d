/*
 * Extends the base barcode screen by writing the member's full name and account number from
 * MemberDataSingleton into the top and bottom barcode labels.
 */
package com.belravel.nba.mobile.custom.msg.hub.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belravel.nba.mobile.custom.msg.hub.data.MemberDataSingleton;
import com.belravel.nba.mobile.tickets.hub.STHBarcodeActivity;
import com.belravel.wnba.liberty.R;

public class STMHubBarcodeActivity extends STHBarcodeActivity {


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView topText = findViewById(R.id.barcode_text_top);
        TextView bottomText = findViewById(R.id.barcode_text_bottom);
        // Each label is set only when its value is non-empty, so otherwise whatever the layout or
        // base class put there stays.
        if (!TextUtils.isEmpty(MemberDataSingleton.INSTANCE.getMember().FullName)) {
            topText.setText(MemberDataSingleton.INSTANCE.getMember().FullName);
        }
        if (!TextUtils.isEmpty(MemberDataSingleton.INSTANCE.getMember().VeritixAccountNumber)) {
            bottomText.setText(MemberDataSingleton.INSTANCE.getMember().VeritixAccountNumber);
        }
    }
}
