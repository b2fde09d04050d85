/* Stand-in for the doodle-board library cn.hzw.doodle, which no registry serves. */
package cn.hzw.doodle;

public enum i {
    BRUSH, ERASER
}
