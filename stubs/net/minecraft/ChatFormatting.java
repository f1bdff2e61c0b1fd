// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

/**
 * Only five of Minecraft's formatting codes exist here.
 */
public enum ChatFormatting { AQUA, GOLD, GREEN, YELLOW, LIGHT_PURPLE }
