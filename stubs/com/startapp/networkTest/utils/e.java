// Stand-in for a StartApp SDK internal class (no public real name, so it keeps its name): holds a script URL.
package com.startapp.networkTest.utils;

import java.net.URL;

public final class e {
    private final URL url;

    public e(URL url) {
        this.url = url;
    }

    public URL b() {
        return url;
    }
}
