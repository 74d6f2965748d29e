/*
 * Shows a full-screen splash. When a network is connected, it starts the Mobile Ads SDK, makes two
 * AdManager calls, then opens DashboardActivity after 1.5 seconds and closes itself. Without a
 * connection it shows a non-cancelable dialog. Its Retry button checks again and starts the same
 * timer, while No only closes the dialog. The timer is kept in a field so onDestroy can cancel it.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.utils.AdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashActivity extends AppCompatActivity {
    RelativeLayout lout_splash;
    private CountDownTimer timer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams attrs=getWindow().getAttributes();
        // The flag is ORed in so the window's other flags stay set, and it is applied before
        // setContentView.
        attrs.flags|=WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);

        setContentView(R.layout.activity_splash);
        lout_splash=findViewById(R.id.lout_splash);
        if (isNetworkConnected()) {
            // The completion callback is empty, so the timer below does not wait for the SDK to
            // finish starting.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });




            // Passes the application context, which stays valid after this activity finishes.
            AdManager.interad(getApplicationContext());
            AdManager.loadGIntettitial();

            // 1500 ms in total with a 1000 ms tick interval. onTick is empty, so only onFinish
            // matters, and it runs once about 1.5 s after start.
            timer = new CountDownTimer(1500, 1000) {
                public void onTick(long millisUntilFinished) {

                }
                public void onFinish() {
                    Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    startActivity(intent);
                    // finish takes the splash off the back stack, so pressing back on the
                    // dashboard does not return here.
                    finish();
                }
            }.start();
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            // Non-cancelable, so back or an outside tap cannot dismiss it; only its buttons can.
            builder.setCancelable(false);
            builder.setTitle("No Internet Connection");
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The connection is checked again at tap time. If it is now up, the same 1.5 s
                    // timer opens the dashboard.
                    if (isNetworkConnected()) {
                        timer = new CountDownTimer(1500, 1000) {
                            public void onTick(long millisUntilFinished) {

                            }

                            public void onFinish() {
                                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }.start();
                    } else {
                        // With still no connection the dialog closes and nothing else is
                        // scheduled, leaving the splash on screen.
                        dialog.cancel();
                    }
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network; getActiveNetworkInfo is called twice,
        // once for the null test and once for isConnected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // A timer left running would act on this screen after it is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null when no network was found and no retry succeeded.
        if (timer != null) {
            timer.cancel();
        }
    }
}
