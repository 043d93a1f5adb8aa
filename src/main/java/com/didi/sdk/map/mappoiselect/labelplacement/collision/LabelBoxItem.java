/*
 * Wraps one ViewBounds rectangle so label boxes can be sorted by x and tested for collisions
 * against each other. compareTo delegates to compareByX, and overlaps, intersects and
 * overlapsWithMargin read both boxes' x, y, width and height through the same getX and getY
 * helpers. The public neighbor and marked fields are mutable state that other code can set;
 * nothing here reads them.
 */
package com.didi.sdk.map.mappoiselect.labelplacement.collision;

public class LabelBoxItem implements Comparable {

    private ViewBounds bounds = null;
    public LabelBoxItem neighbor = null;
    public boolean marked = false;

    @Override
    public int compareTo(Object o) {

        // The raw Comparable cast means comparing against anything other than a LabelBoxItem
        // throws ClassCastException.
        LabelBoxItem labelBoxItem = (LabelBoxItem) o;

        return compareByX(labelBoxItem);

    }

    public LabelBoxItem(ViewBounds bounds) {
        this.bounds = bounds;
    }

    public ViewBounds getBounds() {
        return bounds;
    }

    public boolean overlaps(LabelBoxItem obj) {

        ViewBounds bd = obj.getBounds();

        double x = getX(this.bounds);
        double y = getY(this.bounds);

        double xd = getX(bd);
        double yd = getY(bd);

        // Negative means the distance between x values is less than half the summed widths; for x
        // 0 and 3 with widths 4 and 4, 3 - 4 = -1.
        double dx = Math.abs(x - xd) - (bd.getWidth() + this.bounds.getWidth()) / 2.0F;
        double dy = Math.abs(y - yd) - (bd.getHeight() + this.bounds.getHeight()) / 2.0F;

        if (dx < 0 && dy < 0) {
            return true;
        } else
            // also a hit when the other box, moved left by this box's width, overlaps horizontally
            return (Math.abs(x - (xd - this.bounds.getWidth())) - (bd.getWidth() + this.bounds.getWidth()) / 2.0F < 0) && dy < 0;

    }

    public boolean intersects(LabelBoxItem obj) {

        ViewBounds bd = obj.getBounds();

        double x = getX(this.bounds);
        double y = getY(this.bounds);
        double xd = getX(bd);
        double yd = getY(bd);

        double dx = Math.abs(x - xd) - (bd.getWidth() + this.bounds.getWidth()) / 2.0F;
        double dy = Math.abs(y - yd) - (bd.getHeight() + this.bounds.getHeight()) / 2.0F;

        if (dx < 0 && dy < 0) {
            return true;
        }

        return false;
    }

    private double getX(ViewBounds viewBounds) {
        return viewBounds.getX();
    }

    private double getY(ViewBounds viewBounds) {
        return viewBounds.getY();
    }

    public int compareByX(LabelBoxItem obj) {
        ViewBounds bd = obj.getBounds();

        double dbl1 = getX(this.bounds);
        double dbl2 = getX(bd);

        if (dbl1 < dbl2) {
            return -1;
        } else if (dbl1 > dbl2) {
            return 1;
        } else {
            // Equal x values tie with 0, so sorting keeps no particular order among them.
            return 0;
        }
    }

    public boolean overlapsWithMargin(LabelBoxItem obj, double margin) {

        ViewBounds bd = obj.getBounds();
        double thisX = getX(this.bounds);
        double thisY = getY(this.bounds);

        double thisW = this.bounds.getWidth();
        double thisH = this.bounds.getHeight();

        double objX = getX(bd);
        double objY = getY(bd);

        double objW = bd.getWidth();
        double objH = bd.getHeight();

        double dx;

        // horizontal gap is measured against the width of the left-hand box
        if (thisX < objX) {
            // Example: thisX 0, thisW 4, objX 5, margin 1 gives 5 - 4 - 2 = -1, a horizontal hit.
            dx = Math.abs(thisX - objX) - thisW - margin * 2;
        } else {
            dx = Math.abs(thisX - objX) - objW - margin * 2;
        }

        // The margin is subtracted twice here as well, once for each box.
        double dy = Math.abs(thisY - objY) - (thisH + objH) / 2 - margin * 2;

        if (dx < 0 && dy < 0) {
            return true;
        }

        return false;
    }
}
