// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package com.google.android.gms.ads;

import java.util.List;

/** Request configuration: the test device ids. */
public final class RequestConfiguration {
  private RequestConfiguration() {
  }

  public static final class Builder {
    public Builder setTestDeviceIds(List<String> ids) {
      // The ids are dropped; the library keeps them.
      return this;
    }

    public RequestConfiguration build() {
      return new RequestConfiguration();
    }
  }
}
