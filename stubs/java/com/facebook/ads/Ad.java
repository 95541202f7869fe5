// Stand-in for the Facebook Audience Network SDK: no ad server is reached, every load ends in no fill.
package com.facebook.ads;

public interface Ad {
}
