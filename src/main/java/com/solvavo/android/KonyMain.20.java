package com.solvavo.android;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.solvavo.ffi.ActivityResultPublisher;
import app.tables.ActionBarController;
import app.tables.ActivityHelper;
import app.tables.AnimationResolver;
import app.tables.AppConfig;
import app.tables.DecoderPool;
import app.tables.ExternalLinkOpener;
import tables.Logger;
import app.tables.SensorListener;

public class KonyMain extends AppCompatActivity implements
	MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback,
	SensorListener, ActivityResultPublisher {

	private static String logTag;
	public boolean pageChanging = false;
	private boolean hasFocus = false;
	private AppConfig appConfig = null;
	private AppConfig loader = null;
	private static Runnable pendingRunnable;
	public static String firstPageKey;
	public static String activeHandlerKey;
	private boolean isExiting = false;

	private FrameLayout.LayoutParams contentLayoutParams;
	private String pageKey = "";
	private static boolean canTransition;
	private static boolean delayCancelled;
	public static TransitionHelper transitionHelper;
	private View contentView = null;
	private View overlayView = null;
	private Animation animation2;
	private Animation animation3;
	private static boolean cacheCleared;
	private ViewGroup contentContainer = null;
	public static boolean isWifiConnected;
	private String previousPageKey;
	private static Toolbar toolbar;
	private float animationScale;
	private static boolean animationsDisabled;

	// Counters checked against each other throughout the class
	public static int counterA;
	public static int counterB;
	public static int counterOffset;
	public static int counterModulus;



	
	/**
	 * @param appConfig
	 *            The appConfig will contain form objects object and orientation
	 */
	public void showPage(AppConfig appConfig) {
		prepareShowPage();
		if (canTransition
				&& !delayCancelled
				&& appConfig.isCachedPage()) {
			if (pendingRunnable != null) {
				pendingRunnable.run();
			}
			delayCancelled = true;
			transitionHelper.cancelTask();
			return;

		} else {
			String newPageKey = appConfig.getPageKey();
			if (newPageKey.equals(activeHandlerKey)
					&& this.appConfig == appConfig) {
				transitionHelper.cancelTask();
				return;
			} else {
				cacheCleared = true;
				if (contentView != null)
					contentView.setAnimation(null);
				if (overlayView != null)
					overlayView.setAnimation(null);
				animation2 = null;
				animation3 = null;

				ViewGroup pageView = (ViewGroup) appConfig.getContentView();
				if (pageView.getParent() != null) {
					Logger logger = KonyApplication.getKonyLogger();

					String tag = logTag;
					logger.log(0, tag, DecoderPool.decode("", '\u00b1', '\u0003'));
					((ViewGroup) pageView.getParent()).removeView(pageView);
				}

				ExternalLinkOpener currentOpener = null;
				ExternalLinkOpener previousOpener = null;

				int enterAnimId = 0;
				int exitAnimId = 0;

				if (!newPageKey.equals(activeHandlerKey)) {

					// TODO: verify if this can go down
					if(activeHandlerKey!=null&& this.appConfig!=null){
						this.appConfig.onHidden();
					}

					previousPageKey = activeHandlerKey;
					loader = this.appConfig;
					overlayView = contentView;

					currentOpener = ExternalLinkOpener.forKey(newPageKey);
					previousOpener = ExternalLinkOpener.forKey(previousPageKey);

					boolean enterEffect = currentOpener != null ? currentOpener
							.hasEnterEffect() : false;

					if (pageChanging) {
						if (enterEffect) {

							if (currentOpener != null) {
								enterAnimId = currentOpener.getEnterAnim();

								animation2 = AnimationResolver
										.resolve(enterAnimId, true);

								if (enterAnimId == 17
										|| enterAnimId == 16) {

									Animation expandHelper = AnimationResolver
											.resolveSecondary(enterAnimId,
													true);
									if (expandHelper != null
											&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
										float scaleFactor = Settings.Global
												.getFloat(
														getContentResolver(),
														DecoderPool.decode("", '6', '\u0004'),
														1F);
										animation2
												.scaleCurrentDuration(scaleFactor);

									}
								}

							}

							if (previousOpener != null) {

								exitAnimId = previousOpener.getExitAnim();

								animation3 = AnimationResolver.resolve(
										exitAnimId, true);
								if ((exitAnimId == 16)
										|| (exitAnimId == 17)) {
									if ((counterA + counterOffset) * counterA % counterModulus != counterB) {
										counterA = 38;
										counterB = getDefaultModulus();
									}
									Animation expandHelper = AnimationResolver
											.resolveSecondary(exitAnimId,
													true);
									if (expandHelper != null) {
										if ((counterA + counterOffset) * counterA % counterModulus != counterB) {
											counterA = getDefaultModulus();
											counterB = 70;
										}
										hasFocus = true;
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
											float scaleFactor = Settings.Global
													.getFloat(
															getContentResolver(),
															DecoderPool.decode("", '&', '\u0002'),
															1F);

											if ((counterA + counterOffset) * counterA % getDivisor() != getDefaultState2()) {
												counterA = 85;
												counterB = 49;
											}

											animation3
													.scaleCurrentDuration(scaleFactor);
										}
									}

								}

							}
						}

					} else {


						hasFocus = false;

						if (currentOpener != null) {

							enterAnimId = currentOpener.getExitAnim();
							animation2 = AnimationResolver.resolve(enterAnimId,
									false);

							if ((enterAnimId == 16) || (enterAnimId == 17)) {
								if (Build.VERSION.SDK_INT >= 17) {
									Animation expandHelper = AnimationResolver.resolveSecondary(enterAnimId, false);
									if (expandHelper != null) {
										float scaleFactor = Settings.Global.getFloat(getContentResolver(), DecoderPool.decodeShifted("", 'I', '\u00c3', '\u0002'), 1F);

										animation2.scaleCurrentDuration(scaleFactor);
									}
								}
							}

						}

						if (previousOpener != null) {

							exitAnimId = previousOpener.getEnterAnim();
							animation3 = AnimationResolver.resolve(exitAnimId,
									false);

							if ((exitAnimId == 17) || (exitAnimId == 16)) {
								if (Build.VERSION.SDK_INT >= 17) {

									Animation expandHelper = AnimationResolver.resolveSecondary(exitAnimId, false);
									if (expandHelper != null) {
										float scaleFactor = Settings.Global.getFloat(getContentResolver(), DecoderPool.decode("", '\u00ef', '\u0001'),1F);

										animation3.scaleCurrentDuration(scaleFactor);
									}
								}
							}

						}

					}
				}

				if (firstPageKey == null) {
					firstPageKey = newPageKey;
				}

				clearSplashView();

				hideKeyboard();

				this.appConfig = appConfig;
				activeHandlerKey = newPageKey;
				boolean isPending = activeHandlerKey.equals(pageKey);
				if (isPending) {
					isExiting = false;
				}
				pageView.clearFocus();
				View addedview = null;
				if (appConfig.hasDrawer()) {
					// TODO: this should not be called when actionbar is
					// disabled
					DrawerLayout drawerLayout = appConfig.getDrawerLayout();
					addedview = drawerLayout;

					if (!ActionBarController.isEnabled()) {
						drawerLayout.addView(appConfig.getContentView());
						addedview = drawerLayout;

						int a = counterA;
						if (a * (counterOffset + a) % counterModulus != 0) {
							counterA = 95;
							counterB = getDefaultModulus();
						}

					} else {

						if (appConfig.needsWrapper()) {
							drawerLayout.addView(appConfig.getContentView());
							addedview = drawerLayout;
						} else {
							drawerLayout.addView(appConfig.getContentView());
							LinearLayout linearLayout = new LinearLayout(
									getActContext());

							LinearLayout.LayoutParams lp_ll = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT);
							linearLayout.setLayoutParams(lp_ll);
							linearLayout
									.setOrientation(LinearLayout.VERTICAL);

							if (toolbar.getParent() != null) {
								((ViewGroup) toolbar.getParent()).removeView(toolbar);
							}

							linearLayout.addView(toolbar,0);
							linearLayout
									.addView(
											addedview,
											1,
											new DrawerLayout.LayoutParams(
													DrawerLayout.LayoutParams.MATCH_PARENT,
													DrawerLayout.LayoutParams.MATCH_PARENT));
							addedview = linearLayout;
						}
					}

				} else {
					addedview = appConfig.getContentView();
				}

				this.contentView = addedview;

				if (isWifiConnected) {
					if (isReady()) {
						if (appConfig.hasCustomOrientation()
								&& appConfig.getOrientation() != 2) {
							ActivityHelper.getInstance().attachActivity(this);
						} else {
							ActivityHelper.getInstance().detachActivity(this);
						}
					}

					setRequestedOrientation(appConfig.getOrientation());

					FrameLayout.LayoutParams headerLayoutParams;
					FrameLayout.LayoutParams footerLayoutParams;
					int headerHeight = 0;
					int footerHeight = 0;
					View headerView = null;
					View footerView = null;

					if (this.appConfig.isFullscreen()) {
						headerLayoutParams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.MATCH_PARENT,
								FrameLayout.LayoutParams.WRAP_CONTENT,
								 Gravity.TOP);
						headerView = this.appConfig.getHeaderView();
						if (headerView != null) {
							headerView
									.measure(
											View.MeasureSpec
													.makeMeasureSpec(
															getActContext()
																	.getScreenWidth(),
															View.MeasureSpec.AT_MOST),
											View.MeasureSpec.UNSPECIFIED);
							headerHeight = headerView.getMeasuredHeight();
						}

						footerLayoutParams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.MATCH_PARENT,
								FrameLayout.LayoutParams.WRAP_CONTENT,
								 Gravity.BOTTOM);
						footerView = this.appConfig.getFooterView();
						if (footerView != null) {
							footerView
									.measure(
											View.MeasureSpec
													.makeMeasureSpec(
															getActContext()
																	.getScreenWidth(),
															View.MeasureSpec.AT_MOST),
											View.MeasureSpec.UNSPECIFIED);
							footerHeight = footerView.getMeasuredHeight();
						}

						if (headerView != null && headerLayoutParams != null) {
							addContentView(headerView, headerLayoutParams);
						}

						if (footerView != null && footerLayoutParams != null) {
							addContentView(footerView, footerLayoutParams);
						}
					}

					if (headerHeight != 0 || footerHeight != 0) {
						contentLayoutParams.setMargins(0, headerHeight, 0,
								footerHeight);
					}

					if (AnimationResolver.isValidEffectId(enterAnimId) && this.contentView!=null) {

						this.contentView.setAnimation(animation2);
					} else
						if (AnimationResolver.isValidEffectId(exitAnimId) && overlayView!=null) {
							overlayView.setAnimation(animation3);
					}

					this.contentContainer.addView(this.contentView,
							contentLayoutParams);

					if (!animationsDisabled) {
						this.contentView.post(new Runnable() {
							@Override
							public void run() {
								afterContentAttached();
							}
						});
					}


				}

				getWindow().setSoftInputMode(this.appConfig.getSoftInputMode());

				if (previousPageKey != null && cacheCleared == true) {

					if (!AnimationResolver.isValidEffectId(enterAnimId)) {
						contentContainer.removeView(overlayView);
					}
					boolean runExitEffect = AnimationResolver.isValidEffectId(enterAnimId);
					if (!runExitEffect) {
						if ((counterA + counterOffset) * counterA % getDivisor() != counterB) {
							counterA = getDefaultModulus();
							counterB = getDefaultModulus();
						}
						runExitEffect = AnimationResolver.isValidEffectId(exitAnimId);
					}

					if (runExitEffect
							&& !(previousOpener != null && previousOpener.hasExitEffect())) {
						if (animation3 != null) {
							AnimationStateListener exitEffectListener = new AnimationStateListener();
							exitEffectListener.setType(1);

							exitEffectListener.enterAnimId = enterAnimId;
							exitEffectListener.exitAnimId = exitAnimId;

							exitEffectListener.pageChanging = pageChanging;

							exitEffectListener.setAnimation(animation2);
							animation2
									.setAnimationListener(exitEffectListener);

							AnimationStateListener previousPageExitListener = new AnimationStateListener();
							previousPageExitListener.setType(0);
							previousPageExitListener.enterAnimId = enterAnimId;
							previousPageExitListener.exitAnimId = exitAnimId;

							previousPageExitListener.pageChanging = pageChanging;

							previousPageExitListener
									.setAnimation(animation3);
							animation3
									.setAnimationListener(previousPageExitListener);

							if (previousOpener != null) {
								previousOpener
										.applyScale(animationScale);
							}

						} else {
							contentContainer
									.removeView(overlayView);

							ExternalLinkOpener
									.unregister(previousPageKey);

						}
					} else {

						ExternalLinkOpener
								.unregister(previousPageKey);
						transitionHelper.cancelTask();
						contentContainer.removeView(overlayView);

					}
				} else {
					transitionHelper.cancelTask();
				}


			}
		}



		appConfig.onShown();

		if (ActionBarController.enabled && cacheCleared) {
			invalidateOptionsMenu();
		}

		pageChanging = false;

	}


}
