// Stand-in for Firebase Dynamic Links (not served by any registry): a link built locally as
// https://<domain>/?link=<link>[&apn=<package>], or the long link given with setLongLink.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            public Builder() {
            }

            public AndroidParameters build() {
                // Unlike the SDK, whose no-argument Android parameters builder uses the calling
                // app's package name, this stub leaves the package name null, so buildDynamicLink
                // never adds an apn parameter.
                return new AndroidParameters(null);
            }
        }
    }

    public static final class Builder {
        private Uri link;
        private String domain;
        private AndroidParameters androidParameters;
        private Uri longLink;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (longLink != null) {
                return new DynamicLink(longLink);
            }
            Uri.Builder b = new Uri.Builder().scheme("https").authority(domain).path("/");
            if (link != null) {
                b.appendQueryParameter("link", link.toString());
            }
            if (androidParameters != null && androidParameters.packageName != null) {
                b.appendQueryParameter("apn", androidParameters.packageName);
            }
            return new DynamicLink(b.build());
        }

        /** No shortening service here: the short link is the long link, the preview link adds d=1. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri uri = buildDynamicLink().getUri();
            return Tasks.forResult(new ShortDynamicLink(uri, uri.buildUpon().appendQueryParameter("d", "1").build()));
        }
    }
}
