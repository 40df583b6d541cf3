package dev.ftb.mods.ftblibrary.ui;

/** Stand-in for FTB Library's widget: a position and a size. */
public class Widget {
    public int posX, posY, width, height;

    public void setPosAndSize(int x, int y, int w, int h) {
        posX = x;
        posY = y;
        width = w;
        height = h;
    }

    public int getX() {
        return posX;
    }

    public int getY() {
        return posY;
    }
}
