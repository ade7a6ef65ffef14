// Stand-in for kotlinx.coroutines' eager sharing-start policy.
package qe

import kotlinx.coroutines.flow.SharingStarted

class n1_2 : SharingStarted by SharingStarted.Eagerly
