package app.tables;

/**
 * What AppBootstrap2's message thread may hold for a pending script callback (its callbackHolder
 * field); nothing in the app fills it.
 */
public class CallbackHolder {
}
