/*
 * Wraps an AlertDialog.Builder to show alert, delete and help dialogs with an icon, a title, a
 * scrollable message and buttons, and reports the user's choice as a boolean to an
 * OnResultListener. Most setters only store fields that show() or showOkDialog() read when
 * building. setMessage and its variants push a view into the builder at once, so the gravity must
 * be set before the message. show() uses the builder's own title and icon for icon-first mode with
 * left-center gravity, and otherwise builds a custom title layout.
 */
package app.tables;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

public class DialogHelper {

   public static final int SDK_LOLLIPOP = 21;
   public static final int TYPE_DELETE = 1;
   public static final int TYPE_HELP = 2;
   public static final int TITLE_ICON_FIRST = 1;
   public static final int TITLE_TEXT_FIRST = 2;
   public static final int GRAVITY_LEFT_CENTER = 19;
   public static final int GRAVITY_CENTER = 17;
   public static final int TYPE_ALERT = 0;
   /**
    * 1 is TITLE_ICON_FIRST; addMessageViews reorders only for 2, and show() treats 1 together with
    * left-center gravity as the standard title.
    */
   private int titleMode = 1;
   private TextView messageView;
   private LinearLayout contentLayout;
   private ImageView iconView;
   /**
    * 0 is TYPE_ALERT; the value 2 (TYPE_HELP) switches show() to Yes/No buttons and makes a cancel
    * report false.
    */
   public int iconType = 0;
   public String positiveText;
   public String negativeText;
   private String neutralText;
   public int gravity;
   /**
    * A String is loaded with ImageLoader2.loadDrawable and any other object goes through
    * drawableFromObject; null means the default system icon for iconType.
    */
   private Object iconSource;
   private Drawable iconDrawable;
   /**
    * May be null; every listener checks it before calling.
    */
   public DialogHelper.OnResultListener callback;
   private String message;
   private Context context;
   public AlertDialog dialog;
   public AlertDialog.Builder builder;
   /**
    * Serves the Yes button and the single button of the neutral and OK dialogs, so each of those
    * reports true. The click is passed to HeapInternal before the dialog is dismissed.
    */
   private android.content.DialogInterface.OnClickListener positiveListener = new android.content.DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface di, int i) {
         HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(di, i);
         di.dismiss();
         if(DialogHelper.this.callback != null) {
            DialogHelper.this.callback.onResult(true);
         }

      }
   };
   /**
    * Attached only in help dialogs (iconType 2), as the No button.
    */
   private android.content.DialogInterface.OnClickListener negativeListener = new android.content.DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface di, int i) {
         HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(di, i);
         di.dismiss();
         if(DialogHelper.this.callback != null) {
            DialogHelper.this.callback.onResult(false);
         }

      }
   };
   /**
    * Runs on a back-press or outside-touch cancel, and also when dismissDialog is called with
    * silent false. Help dialogs report false and every other type reports true; for example,
    * cancelling an alert with iconType 0 calls onResult(true).
    */
   private android.content.DialogInterface.OnCancelListener cancelListener = new android.content.DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface di) {
         if(DialogHelper.this.callback != null) {
            DialogHelper.OnResultListener listener = DialogHelper.this.callback;
            boolean result;
            if(DialogHelper.this.iconType == 2) {
               result = false;
            } else {
               result = true;
            }

            listener.onResult(result);
         }

      }
   };

   public DialogHelper(Context context) {
      this.positiveText = "Yes";
      this.negativeText = "No";
      this.neutralText = "OK";
      this.iconSource = null;
      // This value selects the standard title path.
      this.gravity = GRAVITY_LEFT_CENTER;
      this.context = context;
      // The DeviceDefaultDialogAlert style is looked up in the app package only when both
      // KonyMain.pendingResults and the device SDK are at least 22. getIdentifier returns 0 when
      // the style is missing, which falls back to the default-theme builder.
      int themeId = 0;
      if(KonyMain.pendingResults >= 22 && Build.VERSION.SDK_INT >= 22) {
         themeId = context.getResources().getIdentifier("DeviceDefaultDialogAlert", "style", context.getPackageName());
      }

      if(themeId != 0) {
         this.builder = new AlertDialog.Builder(context, themeId);
      } else {
         this.builder = new AlertDialog.Builder(context);
      }

   }

   /**
    * Used only on the standard title path. Tries iconSource first; if it is unset or yields no
    * drawable, falls back to the system icon for iconType, and types outside 0 to 2 get no icon.
    */
   private void applyDialogIcon() {
      Drawable drawable = null;
      if(this.iconSource != null) {
         if(this.iconSource instanceof String) {
            drawable = ImageLoader2.loadDrawable((String)this.iconSource);
         } else {
            drawable = ImageLoader2.drawableFromObject(this.iconSource);
         }

         if(drawable != null) {
            AlertDialog.Builder target;
            // On API 21 the resource icon is cleared before the drawable is set
            if(Build.VERSION.SDK_INT == SDK_LOLLIPOP) {
               target = this.builder.setIcon(-1);
            } else {
               target = this.builder;
            }

            target.setIcon(drawable);
         }
      }

      boolean useDefaultIcon;
      if(drawable == null) {
         useDefaultIcon = true;
      } else {
         useDefaultIcon = false;
      }

      if(useDefaultIcon) {
         switch(this.iconType) {
         case 0:
            this.builder.setIcon(android.R.drawable.ic_dialog_alert);
            return;
         case 1:
            this.builder.setIcon(android.R.drawable.ic_delete);
            return;
         case 2:
            this.builder.setIcon(android.R.drawable.ic_menu_help);
            return;
         default:
            return;
         }
      }
   }

   public void setNeutralText(String text) {
      this.neutralText = text;
   }

   public void buildCustomTitle() {
      this.contentLayout = new LinearLayout(this.context);
      // The row fills the parent's width and wraps its content's height; padding and margins are
      // converted from dp so they scale with screen density.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
      this.contentLayout.setLayoutParams(layoutParams);
      this.contentLayout.setPadding(ImageLoader2.dpToPx(10), ImageLoader2.dpToPx(10), ImageLoader2.dpToPx(10), ImageLoader2.dpToPx(10));
      this.iconView = new ImageView(this.context);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
      iconParams.leftMargin = ImageLoader2.dpToPx(5);
      iconParams.rightMargin = ImageLoader2.dpToPx(5);
      this.iconView.setLayoutParams(iconParams);
      Drawable drawable;
      if(this.iconSource != null) {
         if(this.iconSource instanceof String) {
            drawable = ImageLoader2.loadDrawable((String)this.iconSource);
         } else {
            drawable = ImageLoader2.drawableFromObject(this.iconSource);
         }
      } else {
         drawable = null;
      }

      // With no drawable the icon falls back to the iconType system resource, as in
      // applyDialogIcon. An unknown type leaves the ImageView empty, but the view is still added.
      if(drawable != null) {
         this.iconView.setImageDrawable(drawable);
      } else {
         switch(this.iconType) {
         case 0:
            this.iconView.setImageResource(android.R.drawable.ic_dialog_alert);
            break;
         case 1:
            this.iconView.setImageResource(android.R.drawable.ic_delete);
            break;
         case 2:
            this.iconView.setImageResource(android.R.drawable.ic_menu_help);
         }
      }

      // show() calls this only with a non-empty message, so the icon-only branch is reached only
      // when this method is called directly.
      if(this.message != null) {
         this.messageView = new TextView(this.context);
         LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
         textParams.leftMargin = ImageLoader2.dpToPx(5);
         textParams.rightMargin = ImageLoader2.dpToPx(5);
         this.messageView.setLayoutParams(textParams);
         HeapInternal.suppress_android_widget_TextView_setText(messageView, this.message);
         this.messageView.setTextSize(23.0F);
         this.messageView.setTextColor(-1);
         this.addMessageViews(this.titleMode);
      } else {
         this.contentLayout.addView(this.iconView);
      }

      // The stored gravity aligns the icon and text row; for example, GRAVITY_CENTER (17) centres
      // them.
      this.contentLayout.setGravity(this.gravity);
      this.builder.setCustomTitle(this.contentLayout);
   }

   /**
    * With silent true the dialog is only closed. With false, cancelListener also runs, so the
    * callback gets the cancel result even if the dialog was already hidden. Nothing happens before
    * show() has created a dialog.
    */
   public void dismissDialog(boolean silent) {
      if(this.dialog != null) {
         if(this.dialog.isShowing()) {
            this.dialog.dismiss();
         }

         if(!silent) {
            this.cancelListener.onCancel(this.dialog);
         }
      }

   }

   /**
    * Needs contentLayout, iconView and messageView already built, as buildCustomTitle ensures
    * before calling this. Mode 2 puts the text before the icon; any other mode puts the icon
    * first.
    */
   public void addMessageViews(int mode) {
      switch(mode) {
      case 2:
         this.contentLayout.addView(this.messageView);
         this.contentLayout.addView(this.iconView);
         break;
      default:
         this.contentLayout.addView(this.iconView);
         this.contentLayout.addView(this.messageView);
      }

   }

   public void show() {
      boolean useStandardTitle;
      // Any other mode or gravity needs the custom layout to control order and alignment. With a
      // null or empty message on that path, no title is set at all.
      if(this.titleMode == 1 && this.gravity == GRAVITY_LEFT_CENTER) {
         useStandardTitle = true;
      } else {
         useStandardTitle = false;
      }

      if(useStandardTitle) {
         this.builder.setTitle(this.message);
         this.applyDialogIcon();
      } else if(this.message != null && this.message.length() > 0) {
         this.buildCustomTitle();
      }

      // Registered on every show, so back-key and outside-tap cancels report through the callback.
      this.builder.setOnCancelListener(this.cancelListener);
      // Help dialogs get Yes/No and ignore outside taps, so the user must answer. Other types get
      // one neutral button that reports true, and builder.show() creates and shows the dialog in
      // one step.
      if(this.iconType == 2) {
         this.builder.setPositiveButton(this.positiveText, this.positiveListener);
         this.builder.setNegativeButton(this.negativeText, this.negativeListener);
         this.dialog = this.builder.create();
         this.dialog.setCanceledOnTouchOutside(false);
         this.dialog.show();
      } else {
         this.builder.setNeutralButton(this.neutralText, this.positiveListener);
         this.dialog = this.builder.show();
      }

   }

   public int getIconType() {
      return this.iconType;
   }

   /**
    * Uses the gravity stored at the time of the call; a later setGravity realigns only the custom
    * title, not this text.
    */
   public void setMessage(String text) {
      this.setScrollableMessage(text, this.gravity);
   }

   public void setScrollableMessage(String text, int g) {
      // Each call replaces the builder's content view, so only the last message set before show()
      // appears. The scroll view lets long text scroll instead of growing the dialog.
      FocusScrollView scrollView = new FocusScrollView(this.context);
      TextView textView = new TextView(this.context);

      textView.setGravity(g);
      // Padding is in raw pixels, unlike the dp values of the custom title, and the text colour
      // depends on KonyApplication.isWearDevice.
      textView.setTextColor(KonyApplication.isWearDevice?-16777216:-1);
      textView.setPadding(20, 5, 10, 10);
      textView.setTextSize(18.0F);
      HeapInternal.suppress_android_widget_TextView_setText(textView, text);
      scrollView.addView(textView);
      this.builder.setView(scrollView);
   }

   public void setIconType(int type) {
      this.iconType = type;
   }

   /**
    * Single-button dialog that the back key cannot close and outside taps ignore, so the only way
    * out is the button, which reports true. The icon is applied only in the standard layout, but
    * the title is always taken from message.
    */
   public void showOkDialog() {
      if(this.titleMode == 1 && this.gravity == GRAVITY_LEFT_CENTER) {
         this.applyDialogIcon();
      }

      this.builder.setTitle(this.message);
      this.builder.setPositiveButton(this.neutralText, this.positiveListener);
      this.builder.setCancelable(false);
      this.dialog = this.builder.create();
      this.dialog.setCanceledOnTouchOutside(false);
      this.dialog.show();
   }

   public void setCallback(DialogHelper.OnResultListener listener) {
      this.callback = listener;
   }

   public void setMessageAligned(String text, int g) {
      this.setScrollableMessage(text, g);
   }

   /**
    * Only stores the text; show() later uses it as the dialog title or as the text of the custom
    * title.
    */
   public void setTitle(String title) {
      this.message = title;
   }

   public void setGravity(int value) {
      this.gravity = value;
   }

   public void setPositiveText(String text) {
      this.positiveText = text;
   }

   public AlertDialog getDialog() {
      return this.dialog;
   }

   public void setTitleMode(int mode) {
      this.titleMode = mode;
   }

   public void setNegativeText(String text) {
      this.negativeText = text;
   }

   public void setIconSource(Object source) {
      this.iconSource = source;
   }

   public interface OnResultListener {
      void onResult(boolean positive);
   }

   /**
    * Message container used by setScrollableMessage; it differs from ScrollView only in how child
    * focus requests are passed on.
    */
   private class FocusScrollView extends ScrollView {
      public FocusScrollView(Context context) {
         super(context);
      }

      @Override
      public void requestChildFocus(View child, View focused) {
         // From level 25 on, requests without a focused view are ignored
         if(KonyMain.apiLevel < 25 || focused != null) {
            super.requestChildFocus(child, focused);
         }

      }
   }
}
