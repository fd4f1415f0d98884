/*
 * Routes each StoreContract event to a change of the view model's _state flow, to other
 * StoreViewModel helpers, or to both. Toggles and dialog dismissals are applied in place with
 * update, while loading, uploading, sharing, renaming, deleting and path picking are handed to
 * helper functions. Some branches reset state first and only then call loadData, so the reload
 * sees the new zone, sort mode or cleared search. Events that edit an open dialog or sheet copy
 * into it only when one is present and otherwise leave state as it was.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.feature.share.ShareCreateFormState
import com.syrolin.anymore.feature.share.ShareCreateStep
import kotlinx.coroutines.flow.update

internal suspend fun StoreViewModel.handleEvent(event: StoreContract.Event) {
	when (event) {
		is StoreContract.Event.SwitchZone -> {
			// 切换区域时重置路径与列表。
			val targetIsTemp = event.isTemp
			// One update resets path, paging, tree, breadcrumb and search fields together, so
			// nothing from the previous zone carries into the reload that follows.
			_state.update {
				it.copy(
					isTemp = targetIsTemp,
					path = "/",
					fileList = emptyList(),
					page = 1,
					total = 0,
					hasMore = false,
					directoryTree = createRootDirectoryNode(),
					breadcrumbItems = buildBreadcrumb("/"),
					searchKeyword = "",
					isSearchMode = false,
					searchResults = emptyList(),
					searchErrorMessage = null,
					sortMode = if (!targetIsTemp && it.sortMode == SortMode.EXPIRES_AT) {
						// EXPIRES_AT survives only when switching into the temp zone. For example,
						// temp with EXPIRES_AT switched to non-temp becomes DATE, while NAME or
						// any mode going into temp is kept unchanged.
						SortMode.DATE
					} else {
						it.sortMode
					}
				)
			}
			// These run after the update, so the notice, the root tree and the list all work from
			// the new isTemp and the reset path "/".
			syncZoneNotice()
			ensureRootTreeLoaded()
			loadData()
		}
		StoreContract.Event.DismissZoneNotice -> {
			// The zone's isTemp value is recorded in dismissedZoneNotices before the notice is
			// hidden, so the dismissal is tied to the zone that was showing.
			dismissedZoneNotices += _state.value.isTemp
			_state.update { it.copy(showZoneNotice = false) }
		}

		is StoreContract.Event.LoadData,
		StoreContract.Event.Refresh -> {
			// In search mode both LoadData and Refresh re-run the search instead of the listing.
			// Outside it, the list reloads and the tree is refreshed at the current path. The
			// LoadData payload is not read here.
			val isSearch = _state.value.isSearchMode
			if (isSearch) {
				searchFiles()
			} else {
				loadData()
				// 保持树状数据与主列表同步。
				refreshTreeAt(_state.value.path)
			}
		}

		is StoreContract.Event.LoadMore -> loadMore()
		is StoreContract.Event.NewFolder -> newFolder()
		is StoreContract.Event.NewFolderInDirectory -> newFolderInDirectory(event.path)

		is StoreContract.Event.Upload -> upload()
		StoreContract.Event.UploadMedia -> uploadMedia()
		is StoreContract.Event.UploadLocalItems -> uploadLocalItems(event.absolutePaths)
		StoreContract.Event.UploadFolder -> uploadFolder()
		StoreContract.Event.DismissUploadBatchLimitDialog -> {
			_state.update { it.copy(uploadBatchLimitDialog = null) }
		}

		is StoreContract.Event.Preview -> openFilePrimaryOrPreview(event.fileCardState)
		is StoreContract.Event.OpenFilePrimary -> openFilePrimaryOrPreview(event.fileCardState)
		is StoreContract.Event.Extend -> beginExtend(event.fileCardState)
		StoreContract.Event.DismissExtendDialog -> {
			_state.update { it.copy(extendDialog = null) }
		}
		is StoreContract.Event.ExtendDaysChange -> {
			// With no extend dialog open, the elvis yields the unchanged state, so a day change
			// without a dialog is dropped.
			_state.update { state ->
				state.extendDialog?.let { dialog ->
					state.copy(
						extendDialog = dialog.copy(selectedDays = event.days)
					)
				} ?: state
			}
		}
		StoreContract.Event.ConfirmExtend -> confirmExtend()
		is StoreContract.Event.Download -> download(event.fileCardState)
		is StoreContract.Event.Transfer -> transfer(event.fileCardState)
		is StoreContract.Event.Mirror -> mirror(event.fileCardState)
		is StoreContract.Event.OpenDownloaded -> openDownloaded(event.fileCardState)
		is StoreContract.Event.ShowFileDetail -> showFileDetail(event.fileCardState)
		StoreContract.Event.DismissFileDetail -> {
			_state.update { it.copy(fileDetailSheet = null) }
		}
		is StoreContract.Event.Share -> share(event.fileCardState)
		is StoreContract.Event.OpenFolder -> openFolder(event.fileCardState)

		is StoreContract.Event.NavigateToPath -> changePath(event.path)

		is StoreContract.Event.ToggleTreeNode -> toggleTreeNode(event.path)

		is StoreContract.Event.SelectTreeNode -> changePath(event.path)
		StoreContract.Event.OpenTreeSheet -> {
			_state.update { it.copy(showTreeSheet = true) }
		}
		StoreContract.Event.DismissTreeSheet -> {
			_state.update { it.copy(showTreeSheet = false) }
		}

		is StoreContract.Event.SearchKeywordChange -> {
			_state.update { it.copy(searchKeyword = event.keyword) }
		}
		StoreContract.Event.SubmitSearch -> searchFiles()
		StoreContract.Event.ClearSearch -> {
			_state.update {
				it.copy(
					isSearchMode = false,
					searchKeyword = "",
					searchResults = emptyList(),
					searchErrorMessage = null
				)
			}
			// Leaving search goes back to the normal listing of the current path through loadData.
			// Unlike Refresh, this branch does not refresh the tree.
			loadData()
		}
		is StoreContract.Event.OpenSearchResult -> openSearchResult(event.fileCardState)

		StoreContract.Event.DismissNewFolderDialog -> {
			_state.update {
				it.copy(
					showNewFolderDialog = false,
					newFolderName = "",
					newFolderError = null
				)
			}
		}
		is StoreContract.Event.NewFolderNameChange -> {
			// Any edit to the name clears the previous validation error, so a stale message is not
			// shown against new input.
			_state.update { it.copy(newFolderName = event.name, newFolderError = null) }
		}
		StoreContract.Event.ConfirmNewFolder -> confirmNewFolder()

		StoreContract.Event.DismissShareSheet -> {
			_state.update { it.copy(shareSheet = null) }
		}
		is StoreContract.Event.ShareFormChange -> {
			// The safe call keeps shareSheet null when no sheet is open, so form changes arriving
			// after dismissal have no effect.
			_state.update { state ->
				state.copy(
					shareSheet = state.shareSheet?.copy(form = event.form)
				)
			}
		}
		StoreContract.Event.ResetShareForm -> {
			// This returns an open sheet to the Form step with a default form and no result. A
			// null sheet stays null.
			_state.update { state ->
				state.copy(
					shareSheet = state.shareSheet?.copy(
						form = ShareCreateFormState(),
						step = ShareCreateStep.Form,
						result = null
					)
				)
			}
		}
		StoreContract.Event.ConfirmShare -> confirmShare()

		StoreContract.Event.EnterSelectionMode -> {
			// Entering and leaving selection mode both empty selectedFileIds, so a new selection
			// never starts with ids left from an earlier one.
			_state.update { it.copy(isSelectionMode = true, selectedFileIds = emptySet()) }
		}

		StoreContract.Event.ExitSelectionMode -> {
			_state.update { it.copy(isSelectionMode = false, selectedFileIds = emptySet()) }
		}

		StoreContract.Event.ToggleViewMode -> {
			_state.update { it.copy(isListView = !it.isListView) }
		}

		is StoreContract.Event.SelectSortMode -> {
			// The update comes before loadData so the reload uses the chosen mode. This calls
			// loadData even while isSearchMode is set.
			_state.update { it.copy(sortMode = event.sortMode) }
			loadData()
		}

		StoreContract.Event.SelectAll -> selectAllVisibleFiles()
		StoreContract.Event.ClearSelection -> {
			_state.update { it.copy(selectedFileIds = emptySet()) }
		}
		is StoreContract.Event.ToggleFileSelection -> toggleFileSelection(event.fileId)
		is StoreContract.Event.ShowRenameDialog -> showRenameDialog(event.fileCardState)
		StoreContract.Event.DismissRenameDialog -> {
			_state.update { it.copy(renameDialog = null) }
		}
		is StoreContract.Event.RenameNameChange -> {
			// As with the new-folder name, typing clears errorMessage, and the change is dropped
			// when no rename dialog is open.
			_state.update { state ->
				state.copy(
					renameDialog = state.renameDialog?.copy(newName = event.name, errorMessage = null)
				)
			}
		}
		StoreContract.Event.ConfirmRename -> confirmRename()
		is StoreContract.Event.DeleteFile -> showDeleteDialog(listOf(event.fileCardState))
		StoreContract.Event.DismissDeleteDialog -> {
			_state.update { it.copy(deleteDialog = null) }
		}
		StoreContract.Event.ConfirmDelete -> confirmDelete()
		is StoreContract.Event.MoveFile -> openPathPicker(
			purpose = StoreContract.PathPickerPurpose.Move,
			fileIds = listOf(event.fileCardState.id),
			sourcePaths = listOf(event.fileCardState.filePath),
			sourceIsFolders = listOf(event.fileCardState.isFolder),
			targetFileNames = listOf(event.fileCardState.name)
		)
		is StoreContract.Event.CopyFile -> openPathPicker(
			purpose = StoreContract.PathPickerPurpose.Copy,
			fileIds = listOf(event.fileCardState.id),
			targetFileNames = listOf(event.fileCardState.name)
		)
		StoreContract.Event.BatchDelete -> showBatchDeleteDialog()
		StoreContract.Event.BatchMove -> {
			val selectedIds = _state.value.selectedFileIds
				.toList()
			// With nothing selected the function returns before any picker is opened.
			if (selectedIds.isEmpty()) {
				return
			}
			// Only visible cards supply paths, folder flags and names. A selected id with no
			// visible card still goes into fileIds, so those three lists can be shorter than
			// the id list.
			val selectedCards = visibleFileItems()
				.filter { card -> selectedIds.contains(card.id) }

			openPathPicker(
				purpose = StoreContract.PathPickerPurpose.BatchMove,
				fileIds = selectedIds,
				sourcePaths = selectedCards.map { it.filePath },
				sourceIsFolders = selectedCards.map { it.isFolder },
				targetFileNames = selectedCards.map { it.name }
			)
		}
		StoreContract.Event.DismissPathPicker -> {
			_state.update { it.copy(pathPicker = null) }
		}
		is StoreContract.Event.PathPickerNavigate -> navigatePathPicker(event.path)
		StoreContract.Event.ConfirmPathPicker -> confirmPathPicker()
	}
}
