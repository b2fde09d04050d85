/* Stand-in for the camera library com.zero.magicshow, which no registry serves. */
package com.zero.magicshow.a.a;

/** Told once the camera view is ready for filters. */
public interface a {
    void a();
}
