// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

/** One dislike reason. */
public class FilterWord {

    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
