package com.xh.voicengine.utils

/**
 * Recording caps per core type; the same caps as the Chivox engine's.
 */
class TAICalcImpl : IMaxRecoderCalc by ChivoxCalcImpl()
