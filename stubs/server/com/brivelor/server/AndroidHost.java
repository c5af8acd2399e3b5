package com.brivelor.server;

/**
 * Part of the Robolectric host: Retrofit picks its platform once, by the VM's name, and only on
 * Android (Dalvik) does it answer on the main looper as it does on a phone. This makes it take
 * the Android platform under Robolectric too. Call it before the app makes its first request.
 */
public final class AndroidHost {

    private AndroidHost() {
    }

    public static void prepare() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AndroidHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
