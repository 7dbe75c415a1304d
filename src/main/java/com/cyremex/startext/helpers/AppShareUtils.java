/*
 * Builds the intents that point people at the app's store listing, and reads the app's own
 * version. share sends a plain-text message with the store link through a chooser. openMoreApps
 * tries the store app's publisher search first and the web page second. getAppVersion reads the
 * installed package's versionName. All three are stateless static helpers that need only an
 * Activity or Context.
 */
package com.cyremex.startext.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cyremex.startext.R;

public class AppShareUtils {

    /**
     * Offers the app's store link as plain text through a chooser.
     */
    public static void share(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link ends with getPackageName, so a build with a different application id shares
        // that id's page.
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.settings_share)));
    }

    /**
     * The market: URI opens the store app. If no app handles it, the web store page opens instead.
     */
    public static void openMoreApps(Activity activity) {
        // The name is encoded once, so the market: query and the web URL get the same escaped
        // text; a space, for example, becomes %20.
        String publisher = Uri.encode(activity.getString(R.string.publisher_name));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + publisher)));
        }
    }

    /**
     * The manifest's versionName, or an empty string if the package can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
