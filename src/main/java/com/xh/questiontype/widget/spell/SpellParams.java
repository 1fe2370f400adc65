/*
 * Mode values read from se_input_type, which choose how SpellEdit checks its input.
 */
package com.xh.questiontype.widget.spell;

public interface SpellParams {
    int CHARACTER = 0;
    int SPELL = 1;
}
