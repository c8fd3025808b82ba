// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

/** The "why am I seeing this ad" entry of a dislike menu. */
public class PersonalizationPrompt {
}
