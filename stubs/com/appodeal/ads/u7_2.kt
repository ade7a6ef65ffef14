// Stand-in for the Appodeal SDK's ad unit.
package com.appodeal.ads

class u7_2
