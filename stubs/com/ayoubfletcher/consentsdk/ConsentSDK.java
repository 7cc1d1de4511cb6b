// Stand-in for the consent library (an ad service): a plain dialog whose button only calls back.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import java.util.Arrays;

public class ConsentSDK {
    private static final String EEA_COUNTRIES =
            "AT BE BG CY CZ DE DK EE ES FI FR GR HR HU IE IS IT LI LT LU LV MT NL NO PL PT RO SE SI SK";
    private Context context;
    private String privacyPolicy;

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        public static AlertDialog dialog;
        private final ConsentSDK consentSDK = new ConsentSDK();

        public Builder(Context context) {
            consentSDK.context = context;
        }

        public Builder addCustomLogTag(String customLogTag) {
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            consentSDK.privacyPolicy = privacyPolicy;
            return this;
        }

        /**
         * This stub ignores the publisher ID, while the real library passes it to Google's consent
         * lookup.
         */
        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return consentSDK;
        }
    }

    public void checkConsent(ConsentCallback callback) {
        Builder.dialog = new AlertDialog.Builder(context).setMessage(privacyPolicy).setPositiveButton("Agree", null).show();
        Builder.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> callback.onResult(true));
    }

    /**
     * This stub decides from the first locale's country, while the real library relies on Google's
     * consent status.
     */
    public static boolean isUserLocationWithinEea(Context context) {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return Arrays.asList(EEA_COUNTRIES.split(" ")).contains(country);
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }
}
