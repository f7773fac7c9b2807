package com.solvavo.android;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import java.util.Properties;
import app.tables.DecoderPool;
import app.tables.SensorListener;
import app.tables.AppBootstrap2;
import app.tables.ColorParser;
import app.tables.ImageLoader2;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher
{
    public static volatile ImageView splashImage;
    private static Properties appProperties;
    // Guard state: rewritten by the checks below whenever their invariant does not hold.
    public static int predicateModulus;
    public static int predicateOffset;
    private static String logTag;
    public static int apiLevel;
    public static boolean isWifiConnected;
    private static boolean splashFinished;
    public static int predicateSeed;
    public static int predicateExpected;
    private FrameLayout.LayoutParams contentLayoutParams;
    private volatile ImageView contentView2;
    private VideoView videoView;
    private String bgImagePath = null;
    private RelativeLayout contentRelativeLayout = null;
    public String[] animationFrames = null;
    public int frameDuration = 0;
    public boolean overlayShown = false;

    private RelativeLayout buildRootLayout() {
        if(this.contentRelativeLayout != null) {
            return this.contentRelativeLayout;
        } else {
            this.contentRelativeLayout = new RelativeLayout(this);
            this.contentRelativeLayout.setLayoutParams(this.contentLayoutParams);
            splashFinished = false;
            boolean defColor = false;
            String loadingAnim = null;
            String bgColorStr = null;
            Uri uri = null;
            ProgressBar progressDialog;
            if(AppBootstrap2.skipCustomAssets) {
                progressDialog = new ProgressBar(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setKeepScreenOn(true);
                RelativeLayout.LayoutParams backgroundColorLayout = new RelativeLayout.LayoutParams(-2, -2);
                backgroundColorLayout.addRule(13);
                this.contentRelativeLayout.addView(progressDialog, backgroundColorLayout);
                return this.contentRelativeLayout;
            } else if(appProperties == null) {
                this.contentRelativeLayout.setBackgroundColor(Color.argb(255, 234, 243, 248));
                defColor = true;
            } else {
                if(appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u0082', '\u0000')) == null) {
                    this.contentRelativeLayout.setBackgroundColor(Color.argb(255, 234, 243, 248));
                } else {
                    this.contentRelativeLayout.setBackgroundColor(ColorParser.parse(appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u0011', '\u0004'))));
                }

                String bgType = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u0091', '\u0004'));
                if(bgType == null) {
                    defColor = true;
                } else {
                    if((predicateSeed + predicateOffset) * predicateSeed % predicateModulus != predicateExpected) {
                        predicateSeed = 24;
                        predicateExpected = 34;
                    }

                    // The progress indicator is shown unless this background type is configured.
                    defColor = !bgType.equalsIgnoreCase(DecoderPool.decode("", '\u008b', '\u00d7', '\u0001'));
                }

                bgImagePath = appProperties.getProperty(DecoderPool.decodeByPrimary("", '<', '\u0005'));
                loadingAnim = appProperties.getProperty(DecoderPool.decode("", '?', '\u008e', '\u0000'));
                bgColorStr = appProperties.getProperty(DecoderPool.decode("", '\u00a2', '\u00fd', '\u0000'));
                if(bgColorStr != null) {
                    if((predicateSeed + predicateOffset) * predicateSeed % predicateModulus != predicateExpected) {
                        predicateSeed = 80;
                        predicateExpected = 69;
                    }
                }

                if(bgColorStr != null && !bgColorStr.equals("")) {
                    // Resource names carry no file extension.
                    int dotIndex = bgColorStr.indexOf('.');
                    if(dotIndex >= 1) {
                        bgColorStr = bgColorStr.substring(0, dotIndex);
                    } else if(predicateSeed * (predicateOffset + predicateSeed) % predicateModulus != 0) {
                        predicateSeed = 53;
                        predicateExpected = 11;
                    }

                    String videoMode = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u009b', '\u0004'));
                    if(videoMode != null && videoMode.equalsIgnoreCase(DecoderPool.decode("", 'p', 'Z', '\u0002'))) {
                        isWifiConnected = false;
                    }

                    int viewid = this.getResources().getIdentifier(bgColorStr, DecoderPool.decode("", '\u00ba', '\u00f2', '\u0000'), this.getApplicationContext().getPackageName());
                    uri = Uri.parse(DecoderPool.decodeByPrimary("", 'l', '\u0003') + this.getPackageName() + DecoderPool.decodeByPrimary("", '\u001c', '\u0000') + viewid);
                } else {
                    String frames = appProperties.getProperty(DecoderPool.decode("", '\u0090', '?', '\u0003'));
                    if(frames != null && !frames.equals("")) {
                        this.animationFrames = frames.split(DecoderPool.decodeByPrimary("", '\u00f9', '\u0001'));
                        String duration = appProperties.getProperty(DecoderPool.decode("", '\u00d0', '\u0018', '\u0001'));
                        if(duration != null && !duration.equals("")) {
                            this.frameDuration = Integer.parseInt(duration);
                        }
                    }

                    bgColorStr = null;
                    uri = null;
                }

                KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", 'r', '\u0003') + bgImagePath);
            }

            splashImage = new ImageView(this);
            splashImage.setId(1);
            Drawable image;
            if(bgImagePath != null && !bgImagePath.equals("")) {
                image = ImageLoader2.load(bgImagePath);
            } else {
                bgImagePath = DecoderPool.decode("", '+', '=', '\u0003');
                image = ImageLoader2.load(bgImagePath);
            }

            AnimationDrawable animationDrawable = null;
            if(this.animationFrames != null) {
                animationDrawable = this.createAnimation(this.animationFrames, this.frameDuration);
            }

            if(image == null && animationDrawable == null && bgColorStr == null) {
                image = ImageLoader2.load(DecoderPool.decodeByPrimary("", 'z', '\u0004'));
                this.contentView2 = new ImageView(this);
                this.contentView2.setImageDrawable(ImageLoader2.load(DecoderPool.decodeByPrimary("", '\u00c9', '\u0000')));
                this.contentView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.overlayShown = true;
            }

            if(image != null) {
                splashImage.setImageDrawable(image);
                if(image instanceof NinePatchDrawable) {
                    splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    splashImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                this.contentRelativeLayout.addView(splashImage, new LinearLayout.LayoutParams(-1, -1));
                if(this.contentView2 != null) {
                    this.contentRelativeLayout.addView(this.contentView2, new LinearLayout.LayoutParams(-1, -1));
                }

                this.contentRelativeLayout.setGravity(17);
            }

            if(bgColorStr != null) {
                this.videoView = new VideoView(this);
                RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                videoLayoutParams.addRule(13);
                videoLayoutParams.addRule(9);
                videoLayoutParams.addRule(10);
                videoLayoutParams.addRule(11);
                videoLayoutParams.addRule(12);
                this.videoView.setVideoURI(uri);
                this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        KonyApplication.getKonyLogger().log(0, KonyMain.getSessionTag(), what + "");
                        KonyMain.this.startMainFlow();
                        return true;
                    }
                });
                if(!isWifiConnected) {
                    this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            KonyMain.this.startMainFlow();
                        }
                    });
                }

                this.videoView.start();
                this.contentRelativeLayout.addView(this.videoView, videoLayoutParams);
            } else if(animationDrawable != null) {
                ImageView animationView = new ImageView(this);
                animationView.setId(2);
                RelativeLayout.LayoutParams animationLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                animationLayoutParams.addRule(13);
                animationView.setLayoutParams(animationLayoutParams);
                animationView.setBackgroundDrawable(animationDrawable);
                this.contentRelativeLayout.addView(animationView, animationLayoutParams);
                animationView.post(new Runnable() {
                    public void run() {
                        if(KonyMain.getBackgroundAnimation(KonyMain.this) != null) {
                            KonyMain.getBackgroundAnimation(KonyMain.this).start();
                        }

                    }
                });
            }

            TextView TextView = new TextView(this);
            TextView.setTextSize(14);
            TextView.setGravity(81);
            this.contentRelativeLayout.addView(TextView, new LinearLayout.LayoutParams(-1, -1));
            if(this.overlayShown) {
                this.showLoadingAnimation2(this.contentRelativeLayout);
                this.contentRelativeLayout.setBackgroundColor(Color.BLACK);
                defColor = false;
            }

            if(defColor) {
                progressDialog = new ProgressBar(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setKeepScreenOn(true);
                RelativeLayout.LayoutParams progressparams = new RelativeLayout.LayoutParams(-2, -2);
                progressparams.addRule(13);
                this.contentRelativeLayout.addView(progressDialog, progressparams);
            }

            if(loadingAnim != null) {
                if(loadingAnim.equalsIgnoreCase(DecoderPool.decodeByPrimary("", 'R', '\u0005'))) {
                    if(apiLevel >= 9) {
                        this.setRequestedOrientation(7);
                    } else {
                        this.setRequestedOrientation(1);
                    }
                } else if(loadingAnim.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u0093', '\u0001'))) {
                    if(apiLevel >= 9) {
                        this.setRequestedOrientation(6);
                    } else {
                        this.setRequestedOrientation(0);
                    }
                } else {
                    if(predicateSeed * (predicateOffset + predicateSeed) % predicateModulus != 0) {
                        predicateSeed = nextPredicateSeed();
                        predicateExpected = 60;
                    }

                    if(loadingAnim.equalsIgnoreCase(DecoderPool.decode("", '\\', '\u00e9', '\u0001'))) {
                        this.setRequestedOrientation(this.getOrientationCode());
                        if(predicateSeed * (predicateOffset + predicateSeed) % predicateModulus != 0) {
                            predicateSeed = nextPredicateSeed();
                            predicateExpected = 67;
                        }
                    }
                }
            }

            return this.contentRelativeLayout;
        }
    }
}
