/*
 * Shows a dialog while requesting a URL, then hands one response header value to the shared
 * YCUrlResolver. The URL travels in the fragment arguments. onResume starts an RxJava chain that,
 * on an IO thread, builds an OkHttp client, runs a GET, reads the header and closes the response.
 * The header then goes to a subscriber on the main thread. onPause cancels the subscription, so a
 * pause drops any pending result and the next resume sends the request again.
 */
package com.belravel.nba.mobile.application.smartlinking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.wnba.liberty.R;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Fetches the given URL and passes the X-BelraVel-YCURL response header to YCUrlResolver, then
 * closes itself.
 */
public class SmartLinkingDialogFragment extends DialogFragment {
    private static final String KEY_URL = "key_url";

    private Subscription mSubscription;

    /**
     * The URL is kept in the argument bundle, which the framework restores when the fragment is
     * recreated, rather than in a field.
     */
    public static SmartLinkingDialogFragment newInstance(String resolvedUrl) {
        SmartLinkingDialogFragment fragment = new SmartLinkingDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, resolvedUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_smart_linking, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept so onPause can cancel it; each resume starts a fresh request.
        mSubscription = makeNetworkRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private Subscription makeNetworkRequest() {
        // fromCallable defers creating the client until subscription, so it runs on the IO
        // scheduler chosen by subscribeOn below.
        return Observable.fromCallable(new Callable<OkHttpClient>() {
            @Override
            public OkHttpClient call() throws Exception {
                return new OkHttpClient();
            }
        })
                .map(new Func1<OkHttpClient, Response>() {
                    @Override
                    public Response call(OkHttpClient client) {
                        Request request = new Request.Builder()
                                .get()
                                .header("User-Agent", "mobile android")
                                .url(getArguments().getString(KEY_URL))
                                .build();
                        try {
                            // execute() blocks the IO thread; an IOException is rethrown unchecked
                            // through Exceptions.propagate and ends in onError.
                            return client.newCall(request).execute();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .map(new Func1<Response, String>() {
                    @Override
                    public String call(Response response) {
                        try {
                            return response.header("X-BelraVel-YCURL");
                        } finally {
                            // Closed in finally so the response is released whether or not the
                            // header lookup throws.
                            response.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildYCUrlSubscriber());
    }

    private Subscriber<String> buildYCUrlSubscriber() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            // A failed request dismisses the dialog.
            @Override
            public void onError(Throwable e) {
                dismiss();
            }

            @Override
            public void onNext(String ycUrl) {
                // A missing header arrives as null, which neither resolves nor dismisses, so the
                // dialog stays open.
                if (ycUrl != null) {
                    YCUrlResolver.get().resolveUrl(ycUrl, getActivity());
                    dismiss();
                }
            }
        };
    }
}
