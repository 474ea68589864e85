/*
 * Lists the three states a resource load can report.
 */
package com.weltario.sxchatapp.net.entity

enum class ResourceState {
    Loading,
    Failure,
    Success
}
