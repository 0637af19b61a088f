/*
 * Gives a mutable list of diary activity items its own named type.
 */
package com.zalnerix.common.entities.api.home

class DiaryActivityData : ArrayList<DiaryActivityDataItem>()
