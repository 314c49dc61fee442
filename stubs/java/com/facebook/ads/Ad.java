// Stand-in for Meta Audience Network's Ad (not served by any registry): the common type of its ads.
package com.facebook.ads;

public interface Ad {
}
