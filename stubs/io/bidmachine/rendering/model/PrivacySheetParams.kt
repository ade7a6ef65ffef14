// Stand-in for BidMachine rendering's PrivacySheetParams.
package io.bidmachine.rendering.model

class PrivacySheetParams
