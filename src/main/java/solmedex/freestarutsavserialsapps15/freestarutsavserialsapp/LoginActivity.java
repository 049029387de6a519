/*
 * Collects a name and password and, on submit, hands a StartActivity intent carrying the name to
 * FBInterstitial rather than starting it directly. FBInterstitial shows a loading dialog, requests
 * a full-screen interstitial ad and starts the intent from the ad's callbacks: after the user
 * dismisses the ad, or at once if loading fails. The password is only checked for presence and is
 * never passed on. A show-password checkbox switches the password field between masked and plain
 * text. A native ad is loaded into the layout at creation, using the id set read through Utils.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.AdsIds;
import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.CustomDialogClass;
import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.MyAdsManager;
import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.Utils;

public class LoginActivity extends AppCompatActivity {
    public RelativeLayout buttonSubmit;
    public EditText editText;
    Context context = LoginActivity.this;
    /**
     * Rebuilt on each valid submit. FBInterstitial receives it as a parameter, so its callbacks
     * use the value passed in that call.
     */
    Intent intent;
    /**
     * Read once in onCreate; the native ad and the interstitial both take their ids from it.
     */
    AdsIds ids;
    CheckBox showPassword;
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        editText = findViewById(R.id.user);
        showPassword = findViewById(R.id.show_password);
        password = findViewById(R.id.passsord);
        ids = Utils.getAdIds(context);
        LinearLayout Admob_Native = findViewById(R.id.Admob_Native);
        MyAdsManager.Load_Native(context,ids.getFb_native_id(),Admob_Native);
        buttonSubmit = findViewById(R.id.button_submit);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The push animation starts before validation, so it plays even when the input is
                // rejected.
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                String msg = editText.getText().toString();
                String msg1 = password.getText().toString();
                // matches("") is true only for the empty string, so a name made of spaces passes.
                // The name is checked first, so with both fields empty only the name error shows.
                if (msg.matches("")) {
                    editText.setError("Enter Valid Name");
                    Toast.makeText(context, "Enter Valid Name", Toast.LENGTH_SHORT).show();
                } else if (msg1.matches("")) {
                    password.setError("Enter Valid Password");
                    Toast.makeText(context, "Enter Valid Password", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(context, StartActivity.class);
                    intent.putExtra("name", editText.getText().toString());
                    // Nothing starts here; FBInterstitial starts StartActivity later from the ad's
                    // dismissed or error callback.
                    FBInterstitial(context,intent, ids.getFb_interstitial_id2());
                }
            }
        });
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state: checked shows the password as plain text, unchecked
                // masks it again.
                if (b) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Starts the intent only after the ad is dismissed or fails to load, so the ad appears over
     * this screen first. Because this is an instance method, finish() in the callbacks always ends
     * LoginActivity, whatever context is passed in.
     */
    public void FBInterstitial(Context context, Intent intent,String interstitialId) {
        CustomDialogClass customDialogClass = new CustomDialogClass(context);
        customDialogClass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be closed by touch or by back, so it stays up until one of the
        // callbacks below dismisses it.
        customDialogClass.setCanceledOnTouchOutside(false);
        customDialogClass.setCancelable(false);
        // Offline, no dialog appears but the load is still attempted; its onError callback then
        // moves straight on to the intent.
        if (isNetworkConnected(context)) {
            customDialogClass.show();
        }
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, interstitialId);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                                // isShowing covers the offline case, where the dialog was never
                                // shown.
                                if (customDialogClass.isShowing()) {
                                    customDialogClass.dismiss();
                                }
                                // With a null intent the dialog still closes, but the user stays
                                // on this screen.
                                if (intent != null) {
                                    context.startActivity(intent);
                                    finish();
                                }
                            }
                            @Override
                            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                                if (customDialogClass.isShowing()) {
                                    customDialogClass.dismiss();
                                }
                                if (intent != null) {
                                    context.startActivity(intent);
                                    finish();
                                }
                            }
                            @Override
                            public void onAdLoaded(com.facebook.ads.Ad ad) {
                                // The dialog closes once the ad is on screen; navigation waits for
                                // onInterstitialDismissed.
                                interstitialAd.show();
                                if (customDialogClass.isShowing()) {
                                    customDialogClass.dismiss();
                                }
                            }

                            @Override
                            public void onAdClicked(com.facebook.ads.Ad ad) {
                            }
                            @Override
                            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                            }
                        })
                        .build());
    }

    private static boolean isNetworkConnected(Context context) {
        // Any active network counts, whether or not it is connected.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

}
