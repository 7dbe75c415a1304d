/*
 * Shows a rating dialog, logs each user step to FirebaseAnalytics and routes the user by score. On
 * submit, a score of 4 or more dismisses the dialog, calls listener.onRate and then asks whether
 * to open the store listing. A lower score needs complaint text, which is sent by email after
 * listener.onComplaint. Submitting with no smile selected only shakes the bar, and cancel only
 * logs and dismisses.
 */
package com.cyremex.startext.ads;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hsalf.smilerating.SmileRating;
import com.cyremex.startext.R;

public class RatingDialog {
    private Context context;
    private FirebaseAnalytics analytics;

    public RatingDialog(Context context, FirebaseAnalytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    /**
     * Asks a second yes/no question before leaving the app; yes logs an event and opens the store
     * listing for this package, and no only logs.
     */
    private void rateOnStore() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.rating_dialog_message));
        builder.setPositiveButton(context.getString(R.string.rating_dialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                analytics.logEvent("rate_dialog_go_to_rate_done", bundle);
                final String appPackageName = context.getPackageName();
                try {
                    // Tries the market: scheme first, for an installed store app; if that throws,
                    // the same package id p goes to the store's web page as details?id=p.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (Exception e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.rating_dialog_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                analytics.logEvent("rate_dialog_go_to_rate_cancel", bundle);
            }
        });
        builder.show();
    }

    /**
     * Builds a mailto intent with a fixed recipient, a subject made of the app name plus a suffix,
     * and the complaint as the body, then lets the user pick a mail app through a chooser.
     */
    private void sendComplaint(String complaint) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + context.getString(R.string.rating_dialog_complaint_email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, complaint);
        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.rating_dialog_complaint_email_chooser)));
        } catch (Exception ex) {
        }
    }


    /**
     * Builds a fresh title-less dialog on each call and logs rate_dialog_open. The listener is
     * called only on a successful submit, and never on cancel.
     */
    public void show(RatingListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dialog);

        Bundle bundle = new Bundle();
        analytics.logEvent("rate_dialog_open", bundle);

        TextInputLayout complaintLayout = dialog.findViewById(R.id.layout_complaint);
        EditText complaintInput = dialog.findViewById(R.id.input_complaint);
        complaintInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typing any text clears an error left by a failed submit; emptying the field
                    // again does not bring the error back.
                    String val = complaintInput.getText().toString();

                    if (!TextUtils.isEmpty(val)) {
                        complaintLayout.setError(null);
                        complaintLayout.setErrorEnabled(false);
                    }
                }
        });

        SmileRating rating = dialog.findViewById(R.id.rating_bar);
        rating.setNameForSmile(SmileRating.TERRIBLE, R.string.rating_dialog_terrible_text);
        rating.setNameForSmile(SmileRating.BAD, R.string.rating_dialog_bad_text);
        rating.setNameForSmile(SmileRating.OKAY, R.string.rating_dialog_okay_text);
        rating.setNameForSmile(SmileRating.GOOD, R.string.rating_dialog_good_text);
        rating.setNameForSmile(SmileRating.GREAT, R.string.rating_dialog_great_text);

        rating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
            @Override
            public void onRatingSelected(int smile, boolean reselected) {
                Bundle bundle = new Bundle();
                // The score is logged as a string. For example, choosing 3 logs value "3" and
                // shows the complaint field, while 4 logs "4" and hides it.
                bundle.putString("value", "" + rating.getRating());
                analytics.logEvent("rate_dialog_rate", bundle);
                complaintLayout.setVisibility(rating.getRating() >= 4 ? View.GONE : View.VISIBLE);
            }
        });

        //Set button click listener of [Submit] button
        TextView btnSubmit = dialog.findViewById(R.id.tv_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no smile chosen, the bar rotates 0, 5, 0, -5, 0 degrees in 100 ms and
                // repeats 5 more times, a 600 ms shake that asks for a score.
                if (rating.getSelectedSmile() == SmileRating.NONE) {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(rating, "rotation", 0, 5, 0, -5, 0);
                    anim.setRepeatCount(5);
                    anim.setDuration(100);
                    anim.start();
                } else if (rating.getRating() >= 4) {
                    Bundle bundle = new Bundle();
                    analytics.logEvent("rate_dialog_go_to_rate", bundle);

                    // This dialog closes before the store question is built, so only the follow-up
                    // stays on screen.
                    dialog.dismiss();
                    listener.onRate();
                    rateOnStore();
                } else if (!TextUtils.isEmpty(complaintInput.getText().toString())) {

                    // Reached for scores under 4 that have complaint text; the score is logged
                    // with the complaint event before the email opens.
                    Bundle bundleComplaint = new Bundle();
                    bundleComplaint.putString("value", "" + rating.getRating());
                    analytics.logEvent("rate_dialog_complaint", bundleComplaint);

                    dialog.dismiss();
                    listener.onComplaint();
                    sendComplaint(complaintInput.getText().toString());
                } else {
                    // A score under 4 with no complaint text shows the error and keeps the dialog
                    // open; the text watcher clears it once the user types.
                    complaintLayout.setError(context.getString(R.string.rating_dialog_complaint_error));
                }
            }
        });

        TextView btnCancel = dialog.findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                analytics.logEvent("rate_dialog_cancel", bundle);

                dialog.dismiss();
            }
        });

        //Show dialog
        dialog.show();
    }

    /**
     * Callbacks for the two submit outcomes; each fires after the dialog is dismissed and before
     * the store question or the email chooser opens.
     */
    public interface RatingListener {
        void onRate();
        void onComplaint();
    }
}
