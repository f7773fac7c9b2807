package sync.kony.com.syncv2library;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public final static int app_name1=0x7f0f003e;
    }
}
