// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** The reasons a user may give for not liking an ad, and the "why this ad" prompt (may be null). */
public class DislikeInfo {

    private final List<FilterWord> filterWords;
    private final PersonalizationPrompt personalizationPrompt;

    DislikeInfo(List<FilterWord> filterWords, PersonalizationPrompt personalizationPrompt) {
        this.filterWords = filterWords;
        this.personalizationPrompt = personalizationPrompt;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
