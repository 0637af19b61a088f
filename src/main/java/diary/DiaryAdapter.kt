/*
 * Gives each diary component in items a view type taken from its component value. For that type,
 * onCreateViewHolder inflates the matching layout, checks that each required child view exists,
 * and builds the binding by hand. It then wraps the binding in a view holder. RecyclerView asks
 * getItemViewType first, then onCreateViewHolder, then onBindViewHolder. The bind step passes
 * items[position] to the holder, whose bind hands its binding to the component. boundFlags shares
 * indexes with items and lets each position be bound at most once.
 */
package diary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComponentButtonRowBinding
import app.binding2.ComponentDietResponseBinding
import app.binding2.ComponentLastWeightInfoBinding
import app.binding2.ComponentOptionCardBinding
import app.binding2.ComponentScorePercentageBinding
import app.diary.binding.AssistantBinding
import app.diary.binding.ChatItemBinding
import app.diary.binding.DiaryBinding
import app.diary.binding.DietBinding
import app.diary.binding.HomeBinding
import app.diary.binding.ShopBinding
import app.diary.binding.WeightBinding
import app.diary.model.DiaryComponentListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import java.util.ArrayList

/**
 * Adaptador para el RecyclerView de componentes del diario.
 *
 * clase hereda de [RecyclerView.Adapter] <RecyclerView.ViewHolder>
 * @property items lista de componentes del diario.
 */
internal class DiaryAdapter(
    val items: ArrayList<DiaryComponentListener>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one false per item at construction, so for three items it starts as [false, false,
     * false] and index i tells whether items[i] has been bound. Its size is fixed by the item
     * count at that moment.
     */
    val boundFlags = ArrayList<Boolean>().apply {
        items.forEach {
            add(false)
        }
    }

    /**
     * es llamado cuando [RecyclerView.ViewHolder] es requerido
     * para representar un elemento en una posición específica.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new DiaryViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One inflater built from the parent's context serves whichever branch below runs.
        val layoutInflater = LayoutInflater.from(parent.context)

        // Lanza la excepción de vista requerida no encontrada con el nombre del recurso
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // viewType is the value getItemViewType returned, so each branch matches one
        // DiaryComponentEnum entry. missingView returns Nothing, which lets it sit after ?: so
        // every value kept below has a non-null type.
        return when (viewType) {
            DiaryComponentEnum.ASSISTANT.value -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                val itemView = layoutInflater.inflate(R.layout.component_your_assistant, parent, false)
                // Cada vista requerida se comprueba antes de crear el binding
                val contentView = ViewBindings.findChildViewById<View>(itemView, R.id.content_layout)
                    ?: missingView(itemView, R.id.content_layout)
                // The content child is wrapped by ComponentDietResponseBinding.bind, the same
                // content binding the DIET branch uses.
                val contentLayout = ComponentDietResponseBinding.bind(contentView)
                // The layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                val root = itemView as LinearLayout
                // The nullable cast lets a missing view reach missingView as null. A view of
                // another class throws ClassCastException here instead of NullPointerException.
                val layoutLoading = ViewBindings.findChildViewById<View>(itemView, R.id.layout_loading) as LinearLayout?
                    ?: missingView(itemView, R.id.layout_loading)
                // The progress bar and the title are only checked for presence. Neither is kept in
                // the binding.
                if (ViewBindings.findChildViewById<View>(itemView, R.id.progressBar_loading) as ProgressBar? == null) {
                    missingView(itemView, R.id.progressBar_loading)
                }
                if (ViewBindings.findChildViewById<View>(itemView, R.id.tv_diary_weight_title) as TextView? == null) {
                    missingView(itemView, R.id.tv_diary_weight_title)
                }
                // The placeholder shown while loading and after an error is its own view, not the
                // root, which the card's states keep visible.
                val placeholder = ViewBindings.findChildViewById<View>(itemView, R.id.layout_placeholder) as LinearLayout?
                    ?: missingView(itemView, R.id.layout_placeholder)
                // The arguments go in the order root, content, placeholder, loading layout,
                // matching AssistantBinding's constructor.
                val binding = AssistantBinding(root, contentLayout, placeholder, layoutLoading)
                AssistantViewHolder(binding)
            }

            // WEIGHT: two button rows and the last-weight panel are each wrapped in their own
            // generated-style binding through bind.
            DiaryComponentEnum.WEIGHT.value -> {
                val itemView = layoutInflater.inflate(R.layout.component_last_weight, parent, false)
                // The manual-entry and new-weight buttons share ComponentButtonRowBinding, so they
                // are told apart only by their IDs.
                val manualView = ViewBindings.findChildViewById<View>(itemView, R.id.btn_manual_register_weight)
                    ?: missingView(itemView, R.id.btn_manual_register_weight)
                val btnManualRegisterWeight = ComponentButtonRowBinding.bind(manualView)
                val registerView = ViewBindings.findChildViewById<View>(itemView, R.id.btn_register_new_weight)
                    ?: missingView(itemView, R.id.btn_register_new_weight)
                val btnRegisterNewWeight = ComponentButtonRowBinding.bind(registerView)
                val lastWeightView = ViewBindings.findChildViewById<View>(itemView, R.id.layout_last_weight_info)
                    ?: missingView(itemView, R.id.layout_last_weight_info)
                val layoutLastWeightInfo = ComponentLastWeightInfoBinding.bind(lastWeightView)
                // The loading layout is kept so the component can toggle it. The progress bar and
                // title under it are only checked.
                val layoutLoading = ViewBindings.findChildViewById<View>(itemView, R.id.layout_loading) as LinearLayout?
                    ?: missingView(itemView, R.id.layout_loading)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.progressBar_loading) as ProgressBar? == null) {
                    missingView(itemView, R.id.progressBar_loading)
                }
                if (ViewBindings.findChildViewById<View>(itemView, R.id.tv_diary_weight_title) as TextView? == null) {
                    missingView(itemView, R.id.tv_diary_weight_title)
                }
                // Unlike ASSISTANT, this layout's root must be a ConstraintLayout.
                val root = itemView as ConstraintLayout
                // WeightBinding takes the two button rows in the order manual, then register-new.
                val binding = WeightBinding(
                    root,
                    btnManualRegisterWeight,
                    btnRegisterNewWeight,
                    layoutLastWeightInfo,
                    layoutLoading,
                )
                WeightViewHolder(binding)

            }
            // TRAINING: the score card's inner views are looked up inside contentView, not
            // itemView. missingView then names contentView's resources in its message.
            DiaryComponentEnum.TRAINING.value -> {
                val itemView = layoutInflater.inflate(R.layout.component_training_plan, parent, false)
                val assignView = ViewBindings.findChildViewById<View>(itemView, R.id.btn_auto_assign_routine)
                    ?: missingView(itemView, R.id.btn_auto_assign_routine)
                val btnAutoAssignRoutine = ComponentButtonRowBinding.bind(assignView)
                val contentView = ViewBindings.findChildViewById<View>(itemView, R.id.content_layout)
                    ?: missingView(itemView, R.id.content_layout)
                // Las vistas internas se buscan dentro del contenido
                val guideline = ViewBindings.findChildViewById<View>(contentView, R.id.guideline) as Guideline?
                    ?: missingView(contentView, R.id.guideline)
                // Each inner view is cast to the exact class ComponentScorePercentageBinding
                // expects. A wrong class fails the cast rather than reaching missingView.
                val ivScorePercentage = ViewBindings.findChildViewById<View>(
                    contentView,
                    R.id.iv_diary_item_info_score_percentage,
                ) as AppCompatImageView? ?: missingView(contentView, R.id.iv_diary_item_info_score_percentage)
                val pbScorePercentage = ViewBindings.findChildViewById<View>(
                    contentView,
                    R.id.pb_diary_item_info_score_percentage,
                ) as ProgressBar? ?: missingView(contentView, R.id.pb_diary_item_info_score_percentage)
                val tvDetailsAction = ViewBindings.findChildViewById<View>(
                    contentView,
                    R.id.tv_diary_item_info_score_percentage_details_action,
                ) as TextView? ?: missingView(contentView, R.id.tv_diary_item_info_score_percentage_details_action)
                val tvSubtitle = ViewBindings.findChildViewById<View>(
                    contentView,
                    R.id.tv_diary_item_info_score_percentage_subtitle,
                ) as TextView? ?: missingView(contentView, R.id.tv_diary_item_info_score_percentage_subtitle)
                val tvTitle = ViewBindings.findChildViewById<View>(
                    contentView,
                    R.id.tv_diary_item_info_score_percentage_title,
                ) as TextView? ?: missingView(contentView, R.id.tv_diary_item_info_score_percentage_title)
                // The ID is spelled "porcentage" in the layout, unlike its siblings, and must be
                // kept as is to be found.
                val tvSubscore = ViewBindings.findChildViewById<View>(
                    contentView,
                    R.id.tv_diary_item_info_score_porcentage_subscore,
                ) as TextView? ?: missingView(contentView, R.id.tv_diary_item_info_score_porcentage_subscore)
                // The score binding is assembled from the views found above rather than through a
                // bind call, and the content root must be a CardView.
                val contentLayout = ComponentScorePercentageBinding(
                    contentView as CardView,
                    guideline,
                    ivScorePercentage,
                    pbScorePercentage,
                    tvDetailsAction,
                    tvSubtitle,
                    tvTitle,
                    tvSubscore,
                )
                // The no-data card uses ComponentOptionCardBinding, as do DIET, DIARY and SHOP.
                val notDataView = ViewBindings.findChildViewById<View>(itemView, R.id.content_layout_not_data)
                    ?: missingView(itemView, R.id.content_layout_not_data)
                val contentLayoutNotData = ComponentOptionCardBinding.bind(notDataView)
                val layoutLoading = ViewBindings.findChildViewById<View>(itemView, R.id.layout_loading) as LinearLayout?
                    ?: missingView(itemView, R.id.layout_loading)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.progressBar_loading) as ProgressBar? == null) {
                    missingView(itemView, R.id.progressBar_loading)
                }
                // This branch checks tv_diary_training_diary_title, while ASSISTANT and WEIGHT
                // check tv_diary_weight_title.
                if (ViewBindings.findChildViewById<View>(itemView, R.id.tv_diary_training_diary_title) as TextView? == null) {
                    missingView(itemView, R.id.tv_diary_training_diary_title)
                }
                val root = itemView as LinearLayout
                // The training card's binding is HomeBinding, and TrainingViewHolder is the holder
                // that receives it.
                val binding = HomeBinding(
                    root,
                    btnAutoAssignRoutine,
                    contentLayout,
                    contentLayoutNotData,
                    layoutLoading,
                )
                TrainingViewHolder(binding)
            }
            // DIET: the layout has a generate button, diet content, a no-data card and a loading
            // layout, plus a help text.
            DiaryComponentEnum.DIET.value -> {
                val itemView = layoutInflater.inflate(R.layout.component_diet_today, parent, false)
                val generateView = ViewBindings.findChildViewById<View>(itemView, R.id.btn_diary_generate_diet)
                    ?: missingView(itemView, R.id.btn_diary_generate_diet)
                val btnDiaryGenerateDiet = ComponentButtonRowBinding.bind(generateView)
                val contentView = ViewBindings.findChildViewById<View>(itemView, R.id.content_layout)
                    ?: missingView(itemView, R.id.content_layout)
                // The same ComponentDietResponseBinding type as ASSISTANT wraps this branch's
                // content child.
                val contentLayout = ComponentDietResponseBinding.bind(contentView)
                val notDataView = ViewBindings.findChildViewById<View>(itemView, R.id.content_layout_not_data)
                    ?: missingView(itemView, R.id.content_layout_not_data)
                val contentLayoutNotData = ComponentOptionCardBinding.bind(notDataView)
                val layoutLoading = ViewBindings.findChildViewById<View>(itemView, R.id.layout_loading) as LinearLayout?
                    ?: missingView(itemView, R.id.layout_loading)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.progressBar_loading) as ProgressBar? == null) {
                    missingView(itemView, R.id.progressBar_loading)
                }
                // The help text is kept in DietBinding, while tv_diary_title_label below is only
                // checked here. DIARY does keep the title label.
                val tvDiaryHelpAHealthyLife = ViewBindings.findChildViewById<View>(itemView, R.id.tv_diary_help_a_healthy_life) as TextView?
                    ?: missingView(itemView, R.id.tv_diary_help_a_healthy_life)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.tv_diary_title_label) as TextView? == null) {
                    missingView(itemView, R.id.tv_diary_title_label)
                }
                val root = itemView as LinearLayout
                // DietBinding is the only binding here that keeps both a content binding and a
                // no-data card together with a text view.
                val binding = DietBinding(
                    root,
                    btnDiaryGenerateDiet,
                    contentLayout,
                    contentLayoutNotData,
                    layoutLoading,
                    tvDiaryHelpAHealthyLife,
                )
                DietViewHolder(binding)
            }
            // DIARY: frame_content only has to exist. The nested list and title label are kept.
            DiaryComponentEnum.DIARY.value -> {
                val itemView = layoutInflater.inflate(R.layout.component_your_diary, parent, false)
                val notDataView = ViewBindings.findChildViewById<View>(itemView, R.id.content_layout_not_data)
                    ?: missingView(itemView, R.id.content_layout_not_data)
                val contentLayoutNotData = ComponentOptionCardBinding.bind(notDataView)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.frame_content) as FrameLayout? == null) {
                    missingView(itemView, R.id.frame_content)
                }
                // The register-new-weight button row in this layout has its own ID, distinct from
                // the WEIGHT layout's button.
                val registerView = ViewBindings.findChildViewById<View>(itemView, R.id.item_btn_diary_register_new_weight)
                    ?: missingView(itemView, R.id.item_btn_diary_register_new_weight)
                val itemBtnDiaryRegisterNewWeight = ComponentButtonRowBinding.bind(registerView)
                val layoutLoading = ViewBindings.findChildViewById<View>(itemView, R.id.layout_loading) as LinearLayout?
                    ?: missingView(itemView, R.id.layout_loading)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.progressBar_loading) as ProgressBar? == null) {
                    missingView(itemView, R.id.progressBar_loading)
                }
                // The nested RecyclerView goes into DiaryBinding, so whatever receives that
                // binding can set its adapter.
                val rvYourDiaryItems = ViewBindings.findChildViewById<View>(itemView, R.id.rv_your_diary_items) as RecyclerView?
                    ?: missingView(itemView, R.id.rv_your_diary_items)
                val tvDiaryTitleLabel = ViewBindings.findChildViewById<View>(itemView, R.id.tv_diary_title_label) as TextView?
                    ?: missingView(itemView, R.id.tv_diary_title_label)
                // This root must be a ConstraintLayout, as in WEIGHT and SHOP.
                val root = itemView as ConstraintLayout
                val binding = DiaryBinding(
                    root,
                    contentLayoutNotData,
                    itemBtnDiaryRegisterNewWeight,
                    layoutLoading,
                    rvYourDiaryItems,
                    tvDiaryTitleLabel,
                )
                DiaryItemsViewHolder(binding)
            }
            // CHAT: two guidelines, the icon and three text views are only checked for presence.
            // The binding keeps just the root, the card and the badge image.
            DiaryComponentEnum.CHAT.value -> {
                val itemView = layoutInflater.inflate(R.layout.component_chat, parent, false)
                val cardviewItemChat = ViewBindings.findChildViewById<View>(itemView, R.id.cardview_item_chat) as CardView?
                    ?: missingView(itemView, R.id.cardview_item_chat)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.guideline_horizontal) as Guideline? == null) {
                    missingView(itemView, R.id.guideline_horizontal)
                }
                if (ViewBindings.findChildViewById<View>(itemView, R.id.guideline_vertical) as Guideline? == null) {
                    missingView(itemView, R.id.guideline_vertical)
                }
                val ivBadgeChat = ViewBindings.findChildViewById<View>(itemView, R.id.iv_badge_chat) as ImageView?
                    ?: missingView(itemView, R.id.iv_badge_chat)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.iv_chat_icon) as ImageView? == null) {
                    missingView(itemView, R.id.iv_chat_icon)
                }
                if (ViewBindings.findChildViewById<View>(itemView, R.id.tv_chat_item_action) as TextView? == null) {
                    missingView(itemView, R.id.tv_chat_item_action)
                }
                if (ViewBindings.findChildViewById<View>(itemView, R.id.tv_chat_item_title) as TextView? == null) {
                    missingView(itemView, R.id.tv_chat_item_title)
                }
                if (ViewBindings.findChildViewById<View>(itemView, R.id.tv_chat_title) as TextView? == null) {
                    missingView(itemView, R.id.tv_chat_title)
                }
                val root = itemView as LinearLayout
                // ChatItemBinding takes its three views in the order root, card, badge.
                val binding = ChatItemBinding(root, cardviewItemChat, ivBadgeChat)
                // The chat layout's binding is wrapped in PollSeparatorHolder.
                PollSeparatorHolder(binding)
            }
            // SHOP: as in DIARY, frame_content only has to exist, and a nested RecyclerView is
            // kept.
            DiaryComponentEnum.SHOP.value -> {
                val itemView = layoutInflater.inflate(R.layout.component_shop, parent, false)
                val goToShopView = ViewBindings.findChildViewById<View>(itemView, R.id.btn_shop_diary_go_to_shop)
                    ?: missingView(itemView, R.id.btn_shop_diary_go_to_shop)
                val btnShopDiaryGoToShop = ComponentButtonRowBinding.bind(goToShopView)
                val notDataView = ViewBindings.findChildViewById<View>(itemView, R.id.content_layout_not_data)
                    ?: missingView(itemView, R.id.content_layout_not_data)
                val contentLayoutNotData = ComponentOptionCardBinding.bind(notDataView)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.frame_content) as FrameLayout? == null) {
                    missingView(itemView, R.id.frame_content)
                }
                val layoutLoading = ViewBindings.findChildViewById<View>(itemView, R.id.layout_loading) as LinearLayout?
                    ?: missingView(itemView, R.id.layout_loading)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.progressBar_loading) as ProgressBar? == null) {
                    missingView(itemView, R.id.progressBar_loading)
                }
                // The product list is the nested RecyclerView kept in ShopBinding.
                val rvShopDiaryProducts = ViewBindings.findChildViewById<View>(itemView, R.id.rv_shop_diary_products) as RecyclerView?
                    ?: missingView(itemView, R.id.rv_shop_diary_products)
                if (ViewBindings.findChildViewById<View>(itemView, R.id.tv_shop_title) as TextView? == null) {
                    missingView(itemView, R.id.tv_shop_title)
                }
                val root = itemView as ConstraintLayout
                // ShopBinding takes the go-to-shop button first, then the no-data card, loading
                // layout and product list.
                val binding = ShopBinding(
                    root,
                    btnShopDiaryGoToShop,
                    contentLayoutNotData,
                    layoutLoading,
                    rvShopDiaryProducts,
                )
                ShopViewHolder(binding)
            }
            else -> {
                // Un tipo no soportado falla con ClassCastException
                Any() as DiaryViewHolder
            }
        }
    }

    /**
     * on bind view holder.
     * Método que se llama por [RecyclerView] para mostrar
     * los datos en la posición especificada por el parámetro de posición.
     * Cada posición solo se enlaza la primera vez que se muestra.
     *
     * @param holder The [DiaryViewHolder] which should be updated to represent the
     *  contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast succeeds for holders extending DiaryViewHolder, such as the six bind-overriding
        // classes created above. Any other holder throws ClassCastException here.
        val viewHolder = holder as DiaryViewHolder
        // position comes from RecyclerView and stays below getItemCount, so it indexes both items
        // and boundFlags.
        val element = items[position]
        // Example: the first call for position 2 finds boundFlags[2] false and binds. A later call
        // for position 2, even with another holder, skips bind and leaves that holder's views as
        // they are.
        if(!boundFlags[position]) {
            viewHolder.bind(element)
            // The flag is set only after bind returns, so a bind that throws leaves it false and
            // the next call for that position tries again.
            boundFlags[position] = true
        }
    }

    /**
     * retorna el número total de elementos en el conjunto de datos contenidos
     * por el [DiaryAdapter].
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount() = items.size

    /**
     * The returned value becomes the viewType in onCreateViewHolder. Items with the same component
     * share one branch and can reuse each other's pooled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].component.value
    }
}
