/*
 * A view interface with no members, used as EmptyPresenter's view type.
 */
package com.xh.response.libcommon.base.empty

interface EmptyView {
}
