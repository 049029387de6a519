/*
 * Initialises the Audience Network ad SDK once per process and opens an editor on the private
 * MyPrefsFile preferences, the same file that SplashActivity writes.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.app.Application;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;

public class My_Application extends Application {
     SharedPreferences.Editor editor ;
     @Override
     public void onCreate() {
          super.onCreate();
          AudienceNetworkAds.initialize(this);
          editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
     }
}
