package app.tables;

import com.solvavo.js.api.KonyJSObject;

/**
 * The script's object for the CMS client: the engine builds it with the CmsPlugin that owns
 * the client as its one argument; it carries the plugin's state and is released when the
 * plugin's script object goes away.
 */
public class ClientJsObject extends KonyJSObject {

    public final CmsPlugin plugin;
    private int state = CmsPlugin.STATE_IDLE;

    public ClientJsObject(Object[] params) {
        super();
        this.plugin = (CmsPlugin) params[0];
    }

    public void setState(int state) {
        this.state = state;
    }

    public void release() {
        setJSObject(0L);
    }
}
