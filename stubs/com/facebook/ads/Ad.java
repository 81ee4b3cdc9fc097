// Stand-in for the Facebook Audience Network Ad type: the common type of the ads handed to listeners.
package com.facebook.ads;

public interface Ad {
}
