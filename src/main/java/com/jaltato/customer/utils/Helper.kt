package com.jaltato.customer.utils

import com.jaltato.customer.BuildConfig

class Helper {
    companion object {

        /** The company this build serves; read on each call. */
        fun getCompanyId(): Long = BuildConfig.company_id.toLong()
    }
}
