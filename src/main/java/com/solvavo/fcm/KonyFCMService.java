package com.solvavo.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.service.KonyLocalService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.tables.AppBootstrap2;
import app.tables.AppContextHolder;
import app.tables.Bootstrap;
import app.tables.CategoryParser;
import app.tables.ColorParser;
import app.tables.ColorValidator;
import app.tables.FlagConstants;
import app.tables.StringDecoder;

public class KonyFCMService extends FirebaseMessagingService {

	private static int notificationCounter = 0;
	private static int actionCounter = 0;

	String TAG = "KonyFCMService";
	public static final Integer ACTION_VISIBLEON_WATCH_ONLY=0;
	public static final Integer ACTION_VISIBLEON_BOTH=1;

	private final int nextNotificationId(Context context){
		KonyFCMService.notificationCounter = KonyFCMService.notificationCounter + 1;
		if(KonyFCMService.notificationCounter > getMaxNotificationCount(context))
			KonyFCMService.notificationCounter = 1;

		return KonyFCMService.notificationCounter;
	}
	
	private final ArrayList<String[]> splitPayload(Map<String, String> data){
		ArrayList<String[]> payloadVals = new ArrayList<String[]>(2);
		String[] keys = null;
        String[] values = null;
        Set<String> mapKeys = data.keySet();
        if (mapKeys != null && !mapKeys.isEmpty()) {
            int i = 0;
            Iterator<String> keyIter = mapKeys.iterator();
            if(keyIter.hasNext()){
                keys = new String[mapKeys.size()];
                values = new String[mapKeys.size()];
            }

            if (keys != null && values != null) {
                while (keyIter.hasNext()) {
                    String key = keyIter.next();
                    // pick keys and values one by one and assign to the respective arrays
                    if (key != null) {
                        keys[i] = key;
                        values[i++] = data.get(key);
                    }
                }
            }
        }

        payloadVals.add(keys);
        payloadVals.add(values);
		return payloadVals;
	}
	
	private final int nextActionRequestCode(Context context){
		int startrange=getMaxNotificationCount(context)+1;
		int endrange=(getMaxNotificationCount(context)*3)+1;
		if(KonyFCMService.actionCounter>getMaxNotificationCount(context))
			KonyFCMService.actionCounter++;
		else
			KonyFCMService.actionCounter=startrange;
		if(KonyFCMService.actionCounter>endrange)
			KonyFCMService.actionCounter=startrange;
		return KonyFCMService.actionCounter;
	}
	
	private final int getMaxNotificationCount(Context context){
		int returnValue=1;
		String packageName=context.getPackageName();
		int strConstant=context.getResources().getIdentifier("notify_push_msg_notifications_count", "string", packageName);
		if(strConstant!=0){
			String notifycount=context.getString(strConstant);
			try{
				returnValue=Integer.parseInt(notifycount);
			}catch(Exception e){

			}
			if(returnValue > 50){
				returnValue=50;
			}
		}
		return returnValue;
		
	}
	
	protected final PendingIntent createNotificationPendingIntent(
			Context context, Map<String, String> data, int requestCode) {
		ArrayList<String[]> payloadValues=splitPayload(data); 
        Bundle b = new Bundle();
        b.putStringArray("push-msg-keys", payloadValues.get(0));
        b.putStringArray("push-msg-values", payloadValues.get(1));

        Intent i = new Intent();
        i.putExtra("push-notification-msg", b);
        String packageName=context.getPackageName();
        i.setClassName(packageName, packageName+"."+KonyMain.getN());
        i.putExtra("requestCode", requestCode);
        return PendingIntent.getActivity(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	
	protected final PendingIntent createNotificationPendingIntentForAction(
			Context context, Map<String, String> data, String actionDescription, int requestCode) {
		ArrayList<String[]> payloadValues=splitPayload(data);
        Bundle b = new Bundle();
        b.putStringArray("push-msg-keys", payloadValues.get(0));
        b.putStringArray("push-msg-values", payloadValues.get(1));

        Intent i = new Intent();
        i.putExtra("push-notification-msg", b);
        String packageName=context.getPackageName();
        i.setClassName(packageName, packageName+"."+KonyMain.getN());
        i.putExtra("actionId", actionDescription);
        int actionRequestCode=nextActionRequestCode(context);
        i.putExtra("requestCode", requestCode);
        return PendingIntent.getActivity(context, actionRequestCode, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public void onCreate() {
		try {
			Context context = this.getApplicationContext();
			// Hands the application context to the holder through a method looked up by its encoded name
			Method method = AppContextHolder.class.getMethod(
					StringDecoder.decode("a\u04bf16745:;8\u04c8\u04c9;@A>?DEBCHIF", '?', '\u0001'), Context.class);
			Object[] invokeArgs = {context};
			try {
				method.invoke(null, invokeArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			super.onCreate();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {
		super.onMessageReceived(message);

		ArrayList<String[]> payloadValues = splitPayload(message.getData());

		if (Bootstrap.getState() == 1) {
			Bootstrap.dispatchPush(payloadValues.get(0), payloadValues.get(1), null);
			return;
		}

		if (KonyMain.launchMode == 1){
			KonyMain.flagEnabled = true;
		}else{
			KonyMain.flagEnabled = false;
		}

		// Silent push (content-available=1): start the local service if it is not running yet
		// and dispatch the message in the background, otherwise show a notification
		if(message.getData().keySet().contains("content-available") && message.getData().get("content-available").equals("1")){
			if( !KonyMain.isSplashVisible && (KonyMain.pendingResults < 26 || KonyMain.apiLevel < 26)){
                Intent gotoService = new Intent(getApplicationContext(), KonyLocalService.class);
                getApplicationContext().startService(gotoService);
				KonyMain.isSplashVisible = true;
			}
			Bootstrap.dispatchBackgroundPush(payloadValues.get(0), payloadValues.get(1), null);
		} else //=>call showPushMessageNotification 
			showPushMessageNotification(
					getApplicationContext(),
					message.getData());
	}

	public void showPushMessageNotification(Context context, Map<String, String> payloadMap){
		String packageName=context.getPackageName();
		String populateNotification=context.getString(context.getResources().getIdentifier("notify_push_msg",
				"string", packageName));

		if(populateNotification!=null && populateNotification.equalsIgnoreCase("true")){
			// populate Default Property icon to notification
			String strConstant=null;
			int id = context.getResources().getIdentifier("notify_push_msg_icon", "string", packageName);
			if(id!=0) strConstant=context.getString(id);

			// If there is no notification icon for this specified key, just pick up the app icon
			if((strConstant==null) || (strConstant.equals("icon"))){
				strConstant=context.getString(context.getResources().getIdentifier("app_notify_push_msg_icon", "string", packageName));
			}

			int iconID=context.getResources().getIdentifier(strConstant, "drawable", packageName);
			if(iconID==0){
				// Set default smallIcon to res/findBy(drawable/platformName)
				iconID = context.getResources().getIdentifier(KonyMain.getPlatformName(), "drawable", packageName);
			}

			String notify_push_msg_title_from_payload = context.getString(
					context.getResources().getIdentifier("notify_push_msg_title_from_payload", "string", packageName));

			Boolean respectDefaultPushTitleAndDescription = AppBootstrap2.appPreferences.getBoolean(
					"respect_default_push_title_and_description_keys",
					FlagConstants.respectDefaultPushTitleAndDescription.booleanValue());

			//Message title from the payload
			String messageTitle = respectDefaultPushTitleAndDescription ? payloadMap.get("title") : null;

			//Message Description from the payload
			String messageDescription = respectDefaultPushTitleAndDescription ? payloadMap.get("content") : null;



			if(messageTitle == null){

				// populate the Title of the Message
				if(notify_push_msg_title_from_payload!=null && notify_push_msg_title_from_payload.equalsIgnoreCase("true")){
					id=context.getResources().getIdentifier("notify_push_msg_title_keys", "string", packageName);
					if(id!=0){
						strConstant=context.getString(id);
						if(strConstant!=null && strConstant.trim().length()>0){
							String[] titleKeys = strConstant.split(",");
							for(int c=0;c<titleKeys.length;c++){
								messageTitle=payloadMap.get(titleKeys[c]);
								if(messageTitle!=null){
									break;
								}
							}
						}
					}
				}
				if(messageTitle==null){
					strConstant=context.getString(context.getResources().getIdentifier("notify_push_msg_default_title", "string", packageName));
					messageTitle=strConstant;
					if(messageTitle == null)
						messageTitle=payloadMap.get("title");
				}
			}

			String notify_push_msg_desc_from_payload = context.getString(
					context.getResources().getIdentifier("notify_push_msg_desc_from_payload", "string", packageName));

			if(messageDescription == null){

				// populate the description of the Message
				if(notify_push_msg_desc_from_payload!=null && notify_push_msg_desc_from_payload.equalsIgnoreCase("true")){
					id=context.getResources().getIdentifier("notify_push_msg_desc_keys", "string", packageName);
					if(id!=0){
						strConstant=context.getString(id);
						if(strConstant!=null && strConstant.trim().length()>0){
							String[] descKeys = strConstant.split(",");
							for(int c=0;c<descKeys.length;c++){
								messageDescription=payloadMap.get(descKeys[c]);
								if(messageDescription!=null){
									break; //break from for loop
								}
							}
						}
					}
					if(messageDescription==null)
						messageDescription=payloadMap.get("content");
					if(messageDescription==null){
						//key present in payload
						String payloadExist=null;
						Set<String> mapKeys = payloadMap.keySet();
						if (mapKeys != null && !mapKeys.isEmpty()) {
							Iterator<String> keyIter = mapKeys.iterator();
							if(keyIter.hasNext()){
								payloadExist = keyIter.next();
							}
						}
						messageDescription=payloadMap.get(payloadExist);
					}
				}
				if(messageDescription==null){
					// messageDescription remains blank if notify_push_msg_default_desc returns blank string
					strConstant=context.getString(context.getResources().getIdentifier("notify_push_msg_default_desc", "string", packageName));
					messageDescription=strConstant;
				}
			}

			// populate the sound, vibrate, lights, clear, priority, visibility of the Message
			String sound=context.getString(context.getResources().getIdentifier("notify_push_msg_sound", "string", packageName));
			String vibrate=context.getString(context.getResources().getIdentifier("notify_push_msg_vibrate", "string", packageName));
			String lights=context.getString(context.getResources().getIdentifier("notify_push_msg_lights", "string", packageName));
			String clear=context.getString(context.getResources().getIdentifier("notify_push_msg_clear", "string", packageName));

			String priority="";
			id=context.getResources().getIdentifier("notify_push_msg_priority", "string", packageName);
			if(id != 0)
				priority = context.getString(id);

			String visibility = "";
			id=context.getResources().getIdentifier("notify_push_msg_visibility", "string", packageName);
			if(id != 0)
				visibility =context.getString(id);

			String bgColor="";
			id=context.getResources().getIdentifier("notify_push_msg_background_color", "string", packageName);
			if(id != 0)
				bgColor = context.getString(id);

			//set notification ID
			int notificationID = nextNotificationId(context);

			PendingIntent contentIntent = createNotificationPendingIntent(context, payloadMap, notificationID);

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					context).setSmallIcon(iconID).setAutoCancel(true).setContentText(messageDescription).setWhen(System.currentTimeMillis()).setContentIntent(contentIntent);

			if(messageTitle != null && !messageTitle.equalsIgnoreCase("New Push Message") 
					&& !messageTitle.isEmpty())
				mBuilder.setContentTitle(messageTitle);
			int defaults=0;

			if(clear!=null && clear.equalsIgnoreCase("true")){
				defaults=defaults|32;
			}
			if(sound!=null && sound.equalsIgnoreCase("true")){
				defaults=defaults|Notification.DEFAULT_SOUND;
			}
			boolean vibrateBool = false;
			if(vibrate!=null && vibrate.equalsIgnoreCase("true")){
				defaults=defaults|Notification.DEFAULT_VIBRATE;
				vibrateBool = true;
			}
			if(lights!=null && lights.equalsIgnoreCase("true")){
				defaults=defaults|Notification.DEFAULT_LIGHTS;
			}

			if(defaults>0){
				mBuilder.setDefaults(defaults);
			}

			// Category Specific changes.
			ArrayList<NotificationCompat.Action> watchNotificationActions = new ArrayList<NotificationCompat.Action>();
			ArrayList<NotificationCompat.Action> handheldNotificationActions = new ArrayList<NotificationCompat.Action>();
			
			String value = payloadMap.get("category");
			CategoryParser parser = new CategoryParser();
			HashMap<String, Object> extras = null;
			int priorityValue=0;
			if(priority!=null && (!priority.equalsIgnoreCase(""))){
				try {
					priorityValue=Integer.parseInt(priority);
					mBuilder.setPriority(priorityValue);
				}catch (NumberFormatException nfe){
					KonyApplication.getKonyLogger().log(0, TAG , "NumberFormatException in priority");
				}
			}
			
			if(visibility!=null && (!visibility.equalsIgnoreCase(""))){
				try {
					int visibilityValue=Integer.parseInt(visibility);
					mBuilder.setVisibility(visibilityValue);
				}catch (NumberFormatException nfe){
					KonyApplication.getKonyLogger().log(0, TAG , "NumberFormatException in visibility");
				}
			}
			
			if(value!=null && value.length()>0){
				String[] actionDetails = parser.parseActions(value);
				if(actionDetails!= null){
					for(String action:actionDetails){
						if(action.length()>0){
							String[] pushAction = parser.parseActionDetails(action);
							String actionLabel = "";
							int icon = 0;
							Integer visibleOn = 0;
							if(pushAction != null)
							{
								visibleOn = Integer.valueOf(pushAction[2]);
								actionLabel = pushAction[0];

								PendingIntent actionIntent= createNotificationPendingIntentForAction(context, payloadMap, action, notificationID);
								
								try{
									icon = context.getResources().getIdentifier(pushAction[1].substring(0,pushAction[1].indexOf(".")),
												"drawable", context.getPackageName());

								}catch (Exception e) {
								}
								NotificationCompat.Action actionItem =
										new NotificationCompat.Action.Builder(
												icon,
												actionLabel,
												actionIntent).build();
								
								//If any action is specified for WatchOnly, then it should not be applied to mobile device.
								if(visibleOn == KonyFCMService.ACTION_VISIBLEON_WATCH_ONLY)
								{
									watchNotificationActions.add(actionItem);
								}
								else
								{
									watchNotificationActions.add(actionItem);
									handheldNotificationActions.add(actionItem);
								}
							}
						}
					}
					NotificationCompat.WearableExtender wExtender = new NotificationCompat.WearableExtender()
							.addActions(watchNotificationActions);
					mBuilder
					.extend(wExtender);
					
					//Apply the handheld actions to the handheld device, these will not be visible on watch.
					for(NotificationCompat.Action action: handheldNotificationActions)
					{
						mBuilder.addAction(action);
					}
					
				}
				extras = parser.parseExtras(value);
				parser.reset();

				if(extras!= null && extras.size() > 0){
					Set<String> keys = extras.keySet();
					for(String key : keys ){
						Object val = extras.get(key);
						if (key.equalsIgnoreCase("priority")){

							int priority_cat = (int)(Double.parseDouble((String)val));
							mBuilder.setPriority(priority_cat);
							priorityValue=priority_cat;
						}
					} 
				}
			}
			
			if(KonyMain.apiLevel >= Build.VERSION_CODES.O){
		           // Create a NotificationChannel
		           NotificationManager notificationManager =
		                 (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		           String channel_id = "push_"+getPackageName();
		           int id_temp = context.getResources().getIdentifier("notify_push_msg_channel_title", "string", packageName);
		           String channelTitle;
		           if(id_temp != 0) 
		        	   channelTitle = context.getString(id_temp);
		           else 
		        	   channelTitle = "Remote Notifications";
		           
		           id_temp = context.getResources().getIdentifier("notify_push_msg_channel_desc", "string", packageName);
		           String channelDescription;
		           if(id_temp != 0) 
		        	   channelDescription = context.getString(id_temp);
		           else 
		        	   channelDescription = "All remote notifications will be displayed under this category";
		           
		           NotificationChannel notificationChannel = new NotificationChannel(channel_id, channelTitle, Bootstrap.toImportance(priorityValue));
		           notificationChannel.setDescription(channelDescription);
		           notificationChannel.enableLights(true);
		           notificationChannel.enableVibration(vibrateBool);
		           Boolean showBadge = AppBootstrap2.appPreferences.getBoolean("key_push_notification_show_badge", FlagConstants.keyPushNotificationShowBadge);
		           notificationChannel.setShowBadge(showBadge);
		           notificationManager.createNotificationChannel(notificationChannel);
		           mBuilder.setChannelId(channel_id);
			}
			if(bgColor != null && ColorValidator.isValid(bgColor)){
				try {
					int backGroundColor;
					backGroundColor = ColorParser.parseColor(bgColor);
					mBuilder.setColor(backGroundColor);
				} catch(Exception e) {            		
				}
			}
			Notification notification = mBuilder.build(); 
			NotificationManagerCompat mgr = NotificationManagerCompat.from(context);
			mgr.notify(notificationID, notification);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
