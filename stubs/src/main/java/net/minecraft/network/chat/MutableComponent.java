// Stand-in for the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }
    /**
     * Ignores the format; the game applies it.
     */
    public MutableComponent m_130940_(ChatFormatting format) { return this; }
    public String m_6111_() { return text; }
}
