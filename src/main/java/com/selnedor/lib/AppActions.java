/*
 * Static helpers that start other screens from any Context: the store page for a package, a share
 * sheet, the free-apps list, a feedback email, an about dialog and a redirect page loaded into a
 * WebView. The about dialog's buttons call sendFeedback and openFreeAppsAll through the static
 * appContext field. The adapters call showRedirectPage and fall back to openMarket when it throws.
 * Most failures are caught and logged, but shareApp and sendFeedback let a failing startActivity
 * reach the caller, and showRedirectPage rethrows.
 */
package com.selnedor.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnedor.lib.ads.FreeApp_Activity;
import com.selnedor.lib.config.ServerConfig;
import com.selnedor.res.R;

public final class AppActions {
    /**
     * Context passed to the latest showAboutDialog call. The dialog's button listeners read it
     * when clicked, so a later call changes the context used by the buttons of a dialog that is
     * already open.
     */
    public static Context appContext;

    /**
     * Mở app trên Market đến link của app
     * @param context
     * @param packageName
     */
    public static void openMarket(Context context, String packageName) {
        // Tries the market: scheme first. If starting it throws, for example when no installed app
        // handles that scheme, the same package opens as a Play Store web link.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            // NEW_TASK lets a non-Activity context, such as an application context, start the
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // The first failure is logged only after the web fallback has started. If the
                // fallback also throws, only its stack trace is printed.
                AdsLog.log(e.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Share app
     *
     * @param context
     */
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Stays empty if loading the label fails, so the shared text then carries an empty name.
        String appName = "";
        try {
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_app_title));
        // The text is share_app_message with the app name substituted, then a blank line, the name
        // again and a store link built from this app's own package name, e.g. package
        // com.example.notes gives ...details?id=com.example.notes.
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.share_app_message), appName) + "\n\n" + appName + "\n"
                + "https://play.google.com/store/apps/details?id=" + context.getApplicationInfo().packageName);
        // Not guarded, so if no activity can show the chooser the exception reaches the caller.
        context.startActivity(Intent.createChooser(sendIntent, "Share App"));
    }

    /**
     * Mở danh sách các app hiện có với đầy đủ tính năng Ads
     *
     * @param context
     */
    public static void openFreeAppsAll(Context context) {
        // Starts FreeApp_Activity with the same extras as openFreeAppsFiltered except appTypeKey,
        // which is "-1" here and "1" there. A failure to start is logged, not thrown.
        try {
            Intent intent = new Intent(context, FreeApp_Activity.class);
            intent.putExtra(FreeApp_Activity.exitOnBackKey, 1);
            intent.putExtra(FreeApp_Activity.showAdmobKey, 0);
            intent.putExtra(FreeApp_Activity.showStarappAdsKey, 0);
            intent.putExtra(FreeApp_Activity.appTypeKey, "-1");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AdsLog.log(e.toString());
        }
    }

    public static void openFreeAppsFiltered(Context context) {
        try {
            Intent intent = new Intent(context, FreeApp_Activity.class);
            intent.putExtra(FreeApp_Activity.exitOnBackKey, 1);
            intent.putExtra(FreeApp_Activity.showAdmobKey, 0);
            intent.putExtra(FreeApp_Activity.showStarappAdsKey, 0);
            intent.putExtra(FreeApp_Activity.appTypeKey, "1");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AdsLog.log(e.toString());
        }
    }

    /**
     * Gửi phản hồi về cho email được chỉ định
     *
     * @param context
     * @param email
     */
    public static void sendFeedback(Context context, String email) {
        Intent sendMail = new Intent(Intent.ACTION_SEND);
        sendMail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sendMail.setType("text/email");
        sendMail.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

        // The subject becomes "Feedback <label> <versionName>", e.g. "Feedback Notes 2.1". If the
        // package lookup fails it stays "Feedback ".
        String subject = "Feedback ";
        try {
            PackageInfo pInfo;
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            subject += appName;
            subject += " " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sendMail.putExtra(Intent.EXTRA_SUBJECT, subject);

        String msgText = "";
        try {
            // The body begins with two blank lines and a separator, then model, Android release,
            // package and version. Any exception is caught, so lines added before a failure are
            // kept: a failed package lookup drops only the Version line.
            msgText += "\n\n----------------------------";
            msgText += "\nModel:" + Build.MODEL;
            msgText += "\nSDK:" + Build.VERSION.RELEASE;
            msgText += "\npkg:" + context.getApplicationInfo().packageName;
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            msgText += "\nVersion:" + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendMail.putExtra(Intent.EXTRA_TEXT, msgText);
        context.startActivity(Intent.createChooser(sendMail, "Send Feedback:"));
    }

    /**
     * Dialog hiển thị thông tin about của application, sử dụng Dialog Stand
     *
     * @param c
     * @param email
     */
    public static void showAboutDialog(Context c, final String email) {
        // Stored before the dialog is built so the button listeners below can reach the context
        // through the static field.
        appContext = c;
        @SuppressWarnings("static-access")
        final Dialog dialog = new Dialog(c, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_about);

        Button btnSend = (Button) dialog.findViewById(R.id.dialog_aout_confim_send_email);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendFeedback(appContext, email);
            }
        });

        Button btnMore = (Button) dialog.findViewById(R.id.dialog_about_confim_more_app);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFreeAppsAll(appContext);
                dialog.dismiss();
            }
        });

        Button btnOk = (Button) dialog.findViewById(R.id.dialog_about_confim_oke);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // --- set content to show in dialog -----------
        String version = "";
        TextView textViewAboutApp = (TextView) dialog.findViewById(R.id.textViewAboutApp);
        ImageView aboutIcon = (ImageView) dialog.findViewById(R.id.imageViewAboutIcon);
        TextView textViewAboutTitle = (TextView) dialog.findViewById(R.id.AboutTitle);

        // labels becomes "<label> (<versionName>)", e.g. "Notes (2.1)", and the icon comes from
        // the same package info. If the lookup fails, the title stays empty and the icon is not
        // changed.
        String labels = "";
        try {
            PackageInfo pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            labels = c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
            labels += " (" + pInfo.versionName + ")";
            aboutIcon.setImageDrawable(pInfo.applicationInfo.loadIcon(c.getPackageManager()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String aboutMessage = "";
        aboutMessage += "Developed by VietNam Developer";
        aboutMessage += "\n\nTo contact me, Please send email.";
        // version is never reassigned, so only the fixed about message is shown.
        textViewAboutApp.setText(version + aboutMessage);
        textViewAboutTitle.setText(labels);

        dialog.show();
    }

    /**
     * RUN zopen: mở trang redirect của app trong một WebView
     *
     * @param context mainActivity context
     * @param appName appName StringUrl
     * @throws Exception
     */
    public static void showRedirectPage(Context context, String appName) throws Exception {
        try {
            // Server base plus "/redirect/<appName>.htm", e.g. appName "notes" gives
            // <serverUrl>/redirect/notes.htm.
            String url = ServerConfig.serverUrl + "/redirect/" + appName + ".htm";
            AdsLog.log("ZOpen url:" + url);

            // Clears cache, history and form data, then loads the page with JavaScript on. The
            // WebView is not added to any layout here.
            WebView wv = new WebView(context);
            wv.getSettings().setJavaScriptEnabled(true);
            wv.clearCache(true);
            wv.clearHistory();
            wv.clearFormData();
            wv.loadUrl(url);
        } catch (Exception e) {
            // Rethrown so callers, such as the adapters' click handlers, can fall back to
            // openMarket.
            throw e;
        }
    }
}
