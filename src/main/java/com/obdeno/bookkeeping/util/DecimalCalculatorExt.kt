package com.obdeno.bookkeeping.util

import java.math.BigDecimal
import java.math.RoundingMode

/** The amount text as a 2-decimal string; null or empty counts as 0. */
fun String?.add2(): String = DecimalCalculator.INSTANCE.add(if (isNullOrEmpty()) "0" else this, "0", 2)

/** This amount minus other, rounded half-up to 2 decimals. */
fun String.subtract2(other: String): String = BigDecimal(this).subtract(BigDecimal(other)).setScale(2, RoundingMode.HALF_UP).toString()
