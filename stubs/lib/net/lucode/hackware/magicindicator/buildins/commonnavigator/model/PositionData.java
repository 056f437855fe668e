// Stand-in for MagicIndicator's PositionData: the bounds of one title view and of its content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return right - left;
    }

    public int centerX() {
        return left + width() / 2;
    }
}
