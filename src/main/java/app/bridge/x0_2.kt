package app.bridge

import com.google.android.exoplayer2.extractor.ExtractorOutput

// The output a selected extractor is initialised with.
interface x0_2 : ExtractorOutput
