/* Stand-in for the doodle-board library cn.hzw.doodle, which no registry serves. */
package cn.hzw.doodle;

/** A pen colour. */
public class c {
    final int color;

    public c(int color) {
        this.color = color;
    }
}
