package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import com.syrolin.anymore.service.file.domain.BatchFileOperation
import com.syrolin.anymore.service.file.domain.BatchFileOperationUseCase
import com.syrolin.anymore.service.file.domain.BatchOperationInput
import com.syrolin.anymore.service.file.domain.MoveFileInput
import com.syrolin.anymore.service.file.domain.MoveFileUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StoreViewModel(
    private val moveFileUseCase: MoveFileUseCase,
    private val batchFileOperationUseCase: BatchFileOperationUseCase,
) : ViewModel() {

    private val _state: MutableStateFlow<StoreContract.State> = MutableStateFlow(StoreContract.State())
    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until every active collector takes it.
     */
    private val _effect: MutableSharedFlow<StoreContract.Effect> = MutableSharedFlow()

    /**
     * 单个文件移动确认。
     */
    private suspend fun confirmSingleMove(state: StoreContract.PathPickerState, targetPath: String) {
        // An empty target list ends the move silently: no toast, and the picker stays open.
        val fileId = state.targetFileIds.firstOrNull() ?: return
        val fileName = state.targetFileNames.firstOrNull() ?: return
        // A single move sends the full destination path (folder plus the file's own name). The
        // batch move sends only the folder.
        val destPath = buildFullPath(targetPath, fileName)
        val result = moveFileUseCase(MoveFileInput(fileId = fileId, destPath = destPath))
        when (result) {
            is AppResult.Success -> {
                _state.update {
                    it.copy(
                        showPathPicker = false,
                        pathPickerState = null,
                        selectedFileIds = emptySet(),
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.MoveSuccess))
            }

            is AppResult.Failure -> {
                // A failure that carries an error message shows that message. Otherwise it falls
                // back to the generic move-failed text.
                val message = result.error?.let { StoreContract.UserMessage.RemoteError(it) }
                    ?: StoreContract.UserMessage.MoveFailed
                _effect.emit(StoreContract.Effect.Toast(message))
                // Failures return early, so the picker and selection stay as they were and no
                // reload happens.
                return
            }

            is AppResult.Exception -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.MoveFailed))
                return
            }
        }
        // The list and tree are reloaded only after a successful move.
        loadData()
        refreshTreeAt(_state.value.path)
    }

    /**
     * 批量文件移动确认。
     */
    private suspend fun confirmBatchMove(state: StoreContract.PathPickerState, targetPath: String) {
        // 构建批量操作输入并调用批量操作用例
        val input = BatchOperationInput(
            fileIds = state.targetFileIds,
            operation = BatchFileOperation.Move,
            destPath = targetPath,
        )
        val result = batchFileOperationUseCase(input)

        // 处理结果
        when (result) {
            is AppResult.Success -> {
                _state.update {
                    it.copy(
                        showPathPicker = false,
                        pathPickerState = null,
                        selectedFileIds = emptySet(),
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.BatchMoveComplete))
            }

            is AppResult.Failure -> {
                val message = result.error?.let { StoreContract.UserMessage.RemoteError(it) }
                    ?: StoreContract.UserMessage.BatchMoveFailed
                _effect.emit(StoreContract.Effect.Toast(message))
                return
            }

            is AppResult.Exception -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.BatchMoveFailed))
                return
            }
        }

        // 刷新列表和目录树
        loadData()
        refreshTreeAt(_state.value.path)
    }

}
