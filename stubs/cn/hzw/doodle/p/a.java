/* Stand-in for the doodle-board library cn.hzw.doodle, which no registry serves. */
package cn.hzw.doodle.p;

/** A doodle, as handed to the listener. */
public interface a {
}
