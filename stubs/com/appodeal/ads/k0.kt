// Stand-in for the Appodeal SDK's ad object.
package com.appodeal.ads

class k0
