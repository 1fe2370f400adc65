package com.xh.voicengine.utils

/**
 * Recording caps per core type; the same caps as the Chivox engine's.
 */
class SSoundCalcImpl : IMaxRecoderCalc by ChivoxCalcImpl()
