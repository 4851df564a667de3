// Stand-in for the input-mask library (not served by any registry): formats an EditText to a mask like "[00] [000]-[00]-[00]".
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;
import java.util.List;

/** Bracketed characters are digit slots, the rest are literals inserted between typed digits. */
public class MaskedTextChangedListener implements TextWatcher {
    private final EditText field;
    private final String primaryFormat;
    private final List<String> affineFormats;
    private final AffinityCalculationStrategy strategy;
    private boolean formatting;

    public MaskedTextChangedListener(EditText field, String primaryFormat, List<String> affineFormats,
                                     AffinityCalculationStrategy strategy) {
        this.field = field;
        this.primaryFormat = primaryFormat;
        this.affineFormats = affineFormats;
        this.strategy = strategy;
    }

    public static MaskedTextChangedListener installOn(EditText field, String primaryFormat, List<String> affineFormats,
                                                      AffinityCalculationStrategy strategy) {
        MaskedTextChangedListener listener = new MaskedTextChangedListener(field, primaryFormat, affineFormats, strategy);
        field.addTextChangedListener(listener);
        return listener;
    }

    /** The primary mask with every digit slot shown as '0'. */
    public String placeholder() {
        StringBuilder out = new StringBuilder();
        boolean slot = false;
        for (char f : primaryFormat.toCharArray()) {
            if (f == '[' || f == ']') slot = f == '[';
            else out.append(slot ? '0' : f);
        }
        return out.toString();
    }

    /** Input digits fill the slots (other characters there are dropped); a literal is kept when typed, else inserted before the next digit. */
    static String apply(String format, String input) {
        StringBuilder out = new StringBuilder();
        StringBuilder pending = new StringBuilder();
        int in = 0;
        boolean slot = false;
        for (int m = 0; m < format.length() && in < input.length(); m++) {
            char f = format.charAt(m);
            if (f == '[' || f == ']') { slot = f == '['; continue; }
            if (!slot) {
                if (input.charAt(in) == f) { out.append(pending).append(f); pending.setLength(0); in++; }
                else pending.append(f);
                continue;
            }
            while (in < input.length() && !Character.isDigit(input.charAt(in))) in++;
            if (in == input.length()) break;
            out.append(pending).append(input.charAt(in++));
            pending.setLength(0);
        }
        return out.toString();
    }

    String format(String input) {
        String best = apply(primaryFormat, input);
        int bestAffinity = strategy.calculateAffinity(input, best);
        for (String format : affineFormats) {
            String result = apply(format, input);
            int affinity = strategy.calculateAffinity(input, result);
            if (affinity > bestAffinity) { best = result; bestAffinity = affinity; }
        }
        return best;
    }

    /**
     * After every edit the caret is moved to the end of the text. The library instead keeps the
     * caret where the typing happened and reports the filled state and extracted value to a value
     * listener. This stub has no value listener.
     */
    @Override
    public void afterTextChanged(Editable edit) {
        if (formatting) return;
        String formatted = format(edit.toString());
        if (formatted.equals(edit.toString())) return;
        formatting = true;
        edit.replace(0, edit.length(), formatted);
        formatting = false;
        field.setSelection(edit.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }
}
