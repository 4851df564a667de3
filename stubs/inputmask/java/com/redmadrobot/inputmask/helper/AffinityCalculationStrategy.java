// Stand-in for the input-mask library (not served by any registry): how a mask is scored against the input.
package com.redmadrobot.inputmask.helper;

/** PREFIX: a mask scores the length of the common prefix of the input and its formatted text. */
public enum AffinityCalculationStrategy {
    PREFIX;

    public int calculateAffinity(String input, String formatted) {
        int i = 0;
        while (i < input.length() && i < formatted.length() && input.charAt(i) == formatted.charAt(i)) i++;
        return i;
    }
}
