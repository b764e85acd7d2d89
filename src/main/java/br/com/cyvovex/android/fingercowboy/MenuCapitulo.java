package br.com.cyvovex.android.fingercowboy;

import android.content.Intent;
import android.net.Uri;

import br.com.cyvovex.android.fingercowboy.store.HudCoin;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToInt;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionParameter;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.MenuDrag;
import br.com.cyvovex.android.minizombie.utils.ZNumber;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import com.flurry.android.FlurryAgent;

/**
 * @category FingerCowboy
 */
public class MenuCapitulo extends MenuDrag  {	
	
	private Sprite fadeSprite;
	private EaseCall fadeAnimation;
	
	private Sprite perfect1, perfect2, perfect3, perfect4, perfect5;
	private Sprite multi1, multi2, multi3, multi4, multi5;

	private SpriteButton btnCapitulo1, btnCapitulo2, btnCapitulo3, btnCapitulo4, btnCapitulo5, btnCapSoon, btnCapMilestone;
	private SpriteButton btnBuy, btnFollow;
	
	private BuyChapterBtn buyCap2, buyCap3, buyCap4, buyCap5;
	
	private float groupX, groupY;
	
	private HudCoin hudCoin;
	
	private SpriteGroup posterBuyFollow;
	
    public MenuCapitulo(Brain brain) {
		super(brain);
	}
	
	private ZNumber faseTarget = new ZNumber();
	
	private boolean reloadData = false;
	private int numeroCapitulos = 6;
	
    @Override
	public void onCreate(){
    	
    	//fadeSprite cria o efeito de fade in do menu
    	//e também do fade out do menu
    	fadeSprite = new Sprite(new ZRect(0, 0, getScreenWidth(), getScreenHeight()), 0);
    	fadeAnimation = new EaseCall(new EaseLinear());
    	// Each animation step writes the eased value into fadeSprite's alpha, so every start(from,
    	// to, ms) call below drives the overlay.
    	Action fadeAction = new ActionExecuteFunctionObjToFloat(fadeSprite, "setAlpha", fadeAnimation.getResultObj());
    	fadeAnimation.addActionOnUpdate(fadeAction);
    	// Depth 2 keeps the fade overlay above the coin HUD, which uses depth 1.
    	fadeSprite.setDepth(2);
    	addCall(fadeAnimation);
    	addChild(fadeSprite);    	
    	
    	//indica que a fase está sendo carregada pela primeira vez
    	reloadData = false;
    	
    	/*
    	 *  variável distanciaEntreBtns é público dentro da class MenuDrag
    	 *  indica a distancia que está um botão no outro do menu de capítulos 
    	 */
    	distanciaEntreBtns = 250;
    	
    	/*
    	 * sprite céu que recebe no seu construtor o tamanho
    	 * total dos botões e cenários
    	 * a posição X é negativo porque os quadrados da imagem não
    	 * ficam centralizados
    	 */
    	Sprite spriteFundo = new Sprite("fundo_ceu_capitulos.png", new ZRect(0, 0, distanciaEntreBtns * numeroCapitulos, 569));
    	// The sky is moved 125 units left because its image squares are not centred; with 250 per
    	// chapter times 6 chapters, it is 1500 units wide.
    	spriteFundo.setX(-125);
    	super.addCenario(spriteFundo, 7.0f);
    	
    	/*
    	 * as nuvens ficam com o mesmo comprimento que o céu
    	 */
    	Sprite spriteNuvens = new Sprite("nuvens_capitulos.png", new ZRect(0, 0, distanciaEntreBtns * numeroCapitulos, 256));
    	super.addCenario(spriteNuvens, 6.0f);
    	
    	/*
    	 * Nesta parte são criados duas grama uma na frente e outra atras dos personagens
    	 * Possuem o mesmo tamanho de comprimento.
    	 * Outro detalhe são os seus parallax diferentes para dar a sensação de profundidade
    	 */
    	Sprite gramaFrente = new Sprite("capitulos_gramafrente.png", new ZRect(0, 0, distanciaEntreBtns * numeroCapitulos, 128));
    	gramaFrente.setX(-125);
    	gramaFrente.setY(getScreenHeight() - gramaFrente.getHeight() + 10);
    	
    	Sprite gramaTras = new Sprite("capitulos_gramatras.png", new ZRect(0, 0, distanciaEntreBtns * numeroCapitulos, 128));
    	gramaTras.setX(-256);
    	gramaTras.setY(gramaFrente.getY() - 40);
    	
    	// The different parallax factors (2.7 behind, 2.4 in front) make the two grass layers
    	// scroll at different rates for depth.
    	super.addCenario(gramaTras, 2.7f);
    	super.addCenario(gramaFrente, 2.4f);
    	
    	/*
    	 * Criação dos postes da luz do menu de capítulos
    	 * Como possuem o mesmo tamanho, poste1 é criado e o resto apenas
    	 * modifica o X somando "distanciaEntreBtns" ao poste anterior.
    	 */
    	Sprite poste1 = new Sprite("poste.png");
    	poste1.setX( ( getScreenWidth() / 2 ) - (poste1.getWidth() / 2) );
    	poste1.setY( getScreenHeight() - poste1.getHeight() );
    	Sprite poste2 = new Sprite("poste.png");
    	// poste2 shares poste1's X, so the lamp posts start at screen centre and then step by
    	// distanciaEntreBtns; poste1 itself is only used as a reference and is never added.
    	poste2.setX( poste1.getX() );
    	poste2.setY( poste1.getY() );
    	Sprite poste3 = new Sprite("poste.png");
    	poste3.setX( poste2.getX() + distanciaEntreBtns);
    	poste3.setY( poste1.getY() );
    	Sprite poste4 = new Sprite("poste.png");
    	poste4.setX( poste3.getX() + distanciaEntreBtns);
    	poste4.setY( poste1.getY() );
    	Sprite poste5 = new Sprite("poste.png");
    	poste5.setX( poste4.getX() + distanciaEntreBtns);
    	poste5.setY( poste1.getY() );
    	Sprite poste6 = new Sprite("poste.png");
    	poste6.setX( poste5.getX() + distanciaEntreBtns);
    	poste6.setY( poste1.getY() );
    	Sprite poste7 = new Sprite("poste.png");
    	poste7.setX( poste6.getX() + distanciaEntreBtns);
    	poste7.setY( poste1.getY() );
    	    
    	/*
    	 * Os postes possuem de parallax 1.0000001f para que
    	 * dê a ideia de que estão numa linha de distância reta, 
    	 * como se tivesse uma ponte no menu
    	 */
    	super.addCenario(poste2, 1.0000001f);
    	super.addCenario(poste3, 1.0000001f);
    	super.addCenario(poste4, 1.0000001f);
    	super.addCenario(poste5, 1.0000001f);
    	super.addCenario(poste6, 1.0000001f);
    	super.addCenario(poste7, 1.0000001f);

    	/*
    	 * Este passo é a criação dos botões de compra do capítulo que só aparece
    	 * do capítulo 2 em diante.
    	 * O X de buyCap2 é o do terceiro poste somado à metade da largura do poste.
    	 * 
    	 * Em seguida, buyCap3 é buyCap2 + distanciaEntreBtns e assim até o cap5
    	 */
      	buyCap2 = new BuyChapterBtn();
    	// buyCap2 sits in the middle of poste3, one step right of the first button, because
    	// chapter 1 is never for sale.
    	buyCap2.setX(poste3.getX() + (poste1.getWidth() / 2));
	    buyCap2.setY(getScreenHeight() / 2);
	    buyCap3 = new BuyChapterBtn();
	    buyCap3.setX(buyCap2.getX() + distanciaEntreBtns);
	    buyCap3.setY(getScreenHeight() / 2);
	    buyCap4 = new BuyChapterBtn();
	    buyCap4.setX(buyCap3.getX() + distanciaEntreBtns);
	    buyCap4.setY(getScreenHeight() / 2);
	    buyCap5 = new BuyChapterBtn();
	    buyCap5.setX(buyCap4.getX() + distanciaEntreBtns);
	    buyCap5.setY(getScreenHeight() / 2);
	    
	    super.addCenario(buyCap2, 1);
	    super.addCenario(buyCap3, 1);
	    super.addCenario(buyCap4, 1);
	    super.addCenario(buyCap5, 1);

    	/*
    	 * Indicado de aqui até o próximo comentário que é a parte dos multiplicadores
    	 * Possuem de parallax 1.000001f para ficarem junto da ponte
    	 * multi1 recebe a imagem, altura da ponte mais um pouquinho e a metade
    	 * de largura do poste para somar no X
    	 * 
    	 * Feito este passo com o multi1, são criados o multi2, multi3, multi4 e multi5
    	 * sendo criados da mesma forma como criado o buyCap2 acima
    	 * 
    	 * A referencia no caso do Y de multi2 à multi5 é multi1
    	 * no X é somado distanciaEntreBtns
    	 */
    	multi1 = new Sprite("chapter_multiplier.png");
    	multi1.setPivot(0.5f, 0.5f);
    	multi1.setX( poste1.getX() + (poste1.getWidth()/2) );
    	// The multiplier sits 153 units below the top of the post, and perfect1 below it is 35
    	// lower and 90 to the right.
    	multi1.setY( poste1.getY() + 153 );
    	// Stays hidden until onUpdate finds that chapter marked perfect.
    	multi1.render = false;
    	multi2 = new Sprite("chapter_multiplier.png");
    	multi2.setPivot(0.5f, 0.5f);
    	multi2.setX(multi1.getX() + distanciaEntreBtns);
    	multi2.setY(multi1.getY());
    	multi2.render = false;
    	multi3 = new Sprite("chapter_multiplier.png");
    	multi3.setPivot(0.5f, 0.5f);
    	multi3.setX(multi2.getX() + distanciaEntreBtns);
    	multi3.setY(multi1.getY());
    	multi3.render = false;
    	multi4 = new Sprite("chapter_multiplier.png");
    	multi4.setPivot(0.5f, 0.5f);
    	multi4.setX(multi3.getX() + distanciaEntreBtns);
    	multi4.setY(multi1.getY());
    	multi4.render = false;
    	multi5 = new Sprite("chapter_multiplier.png");
    	multi5.setPivot(0.5f, 0.5f);
    	multi5.setX(multi4.getX() + distanciaEntreBtns);
    	multi5.setY(multi1.getY());
    	multi5.render = false;    
    	  
    	super.addCenario(multi1, 1.000001f);
    	super.addCenario(multi2, 1.000001f);
    	super.addCenario(multi3, 1.000001f);
    	super.addCenario(multi4, 1.000001f);
    	super.addCenario(multi5, 1.000001f);
    	
    	/*
    	 * Indicado de aqui até o próximo comentário que é a parte dos Perfect Chapter
    	 * Possuem de parallax 1.0f
    	 * perfect1 fica na altura do multi mais um pouquinho
    	 * e no X do multi deslocado para a direita
    	 */
    	perfect1 = new Sprite("perfect_chapter.png");
    	perfect1.setPivot(0.5f, 0.5f);
    	perfect1.setY(multi1.getY() + 35);
    	perfect1.setX(multi1.getX() + 90);
    	perfect1.render = false;
    	perfect2 = new Sprite("perfect_chapter.png");
    	perfect2.setPivot(0.5f, 0.5f);
    	perfect2.setY(perfect1.getY());
    	perfect2.setX(perfect1.getX() + distanciaEntreBtns);
    	perfect2.render = false;
    	perfect3 = new Sprite("perfect_chapter.png");
    	perfect3.setPivot(0.5f, 0.5f);
    	perfect3.setY(perfect1.getY());
    	perfect3.setX(perfect2.getX() + distanciaEntreBtns);
    	perfect3.render = false;
    	perfect4 = new Sprite("perfect_chapter.png");
    	perfect4.setPivot(0.5f, 0.5f);
    	perfect4.setY(perfect1.getY());
    	perfect4.setX(perfect3.getX() + distanciaEntreBtns);
    	perfect4.render = false;
    	perfect5 = new Sprite("perfect_chapter.png");
    	perfect5.setPivot(0.5f, 0.5f);
    	perfect5.setY(perfect1.getY());
    	perfect5.setX(perfect4.getX() + distanciaEntreBtns);
    	perfect5.render = false;
    	
    	super.addCenario(perfect1, 1f);
    	super.addCenario(perfect2, 1f);
    	super.addCenario(perfect3, 1f);
    	super.addCenario(perfect4, 1f);
    	super.addCenario(perfect5, 1f);
    	
    	
    	/*
    	 * Esta parte cria o cartaz de compra do jogo
    	 * é usada a ponte como referencia e baixando
    	 * o Y
    	 */
    	
    	float yCartaz = poste1.getY() - (getScreenHeight() / 2) + 298;
    	
    	posterBuyFollow = new SpriteGroup();
    	posterBuyFollow.setY(yCartaz);
    	
    	/*
    	 * Aqui fica feito a condição de se o jogo é Full version ou trial
    	 * Caso seja Full é usado o cartaz btnCapMilestone
    	 * Caso seja trial são usados os botões de compra e de seguir
    	 */
    	if(FCPlacar.getInstance().getPagamento()){
    		
    		// Frames of capfollow.png: the top 273 rows hold the trial's buy and follow buttons and
    		// rows from 273 on are the milestone poster; the chapter buttons use the latter's rect
    		// as their third state.
    		ZRect tres = new ZRect(0, 273, 215, 273);
    		btnCapMilestone = new SpriteButton("capfollow.png", tres, tres, tres);
    		btnCapMilestone.setY(yCartaz);
              		
    		ZRect um = new ZRect(0, 0, 215, 273);
    		btnCapitulo1 = new SpriteButton("cap1.png", um, um, tres);
    		btnCapitulo1.setY(yCartaz);
    		
    		btnCapitulo2 = new SpriteButton("cap2.png", um, um, tres);
    		btnCapitulo2.setY(yCartaz);
    		
    		btnCapitulo3 = new SpriteButton("cap3.png", um, um, tres);
    		btnCapitulo3.setY(yCartaz);
    		
    		btnCapitulo4 = new SpriteButton("cap4.png", um, um, tres);
    		btnCapitulo4.setY(yCartaz);
    		
    		btnCapitulo5 = new SpriteButton("cap5.png", um, um, tres);
    		btnCapitulo5.setY(yCartaz);
    		
    		btnCapSoon = new SpriteButton("capnewlevels.png", um, um, um);
    		btnCapSoon.setY(yCartaz);
    		
    		Action actionBtnFollow = new ActionExecuteFunctionEvent(this, "openBrowser");
    		btnCapMilestone.setClickAction(actionBtnFollow);
    		posterBuyFollow.addChild(btnCapMilestone);
    		
    		Action actionBtnCap = new ActionExecuteFunctionEvent(this, "openChapter");
    		btnCapitulo1.setClickAction(actionBtnCap);
    		btnCapitulo2.setClickAction(actionBtnCap);
    		btnCapitulo3.setClickAction(actionBtnCap);
    		btnCapitulo4.setClickAction(actionBtnCap);
    		btnCapitulo5.setClickAction(actionBtnCap);
    		
    		Action checkHit = new ActionExecuteFunctionEvent(this, "hitPoint");
    		btnCapMilestone.setTouchDownAction(checkHit);
    		btnCapitulo1.setTouchDownAction(checkHit);
    		btnCapitulo2.setTouchDownAction(checkHit);
    		btnCapitulo3.setTouchDownAction(checkHit);
    		btnCapitulo4.setTouchDownAction(checkHit);
    		btnCapitulo5.setTouchDownAction(checkHit);
    		
    		super.addButton(btnCapitulo1);
    		super.addButton(btnCapitulo2);
    		super.addButton(btnCapitulo3);
    		super.addButton(btnCapitulo4);
    		super.addButton(btnCapitulo5);
    		super.addButton(btnCapSoon);
        } else {
        	// On the trial path the buy and follow buttons share capfollow.png: buy uses the
        	// top-left 136 rows and follow the band starting at row 136; pivots at the bottom and
        	// top edges make them stack vertically.
        	ZRect btnUm = new ZRect(0, 0, 215, 136);
    		ZRect btnDois = new ZRect(214, 0, 215, 136);
    		btnBuy = new SpriteButton("capfollow.png", btnUm, btnUm, btnDois);
    		btnBuy.setPivot(0.5f, 1);
    		
    		btnUm = new ZRect(0, 136, 215, 272);
    		btnFollow = new SpriteButton("capfollow.png", btnUm, btnUm, btnUm);
    		btnFollow.setPivot(0.5f, 0);
    		
    		posterBuyFollow.addChild(btnBuy);
    		posterBuyFollow.addChild(btnFollow);
    		
    		ZRect um = new ZRect(0, 0, 215, 273);
    		btnCapitulo1 = new SpriteButton("cap1.png", um, um, btnDois);
    		btnCapitulo1.setY(yCartaz);
    		
    		btnCapitulo2 = new SpriteButton("cap2.png", um, um, btnDois);
    		btnCapitulo2.setY(yCartaz);
    		
    		btnCapitulo3 = new SpriteButton("cap3.png", um, um, btnDois);
    		btnCapitulo3.setY(yCartaz);
    		
    		btnCapitulo4 = new SpriteButton("cap4.png", um, um, btnDois);
    		btnCapitulo4.setY(yCartaz);
    		
    		btnCapitulo5 = new SpriteButton("cap5.png", um, um, btnDois);
    		btnCapitulo5.setY(yCartaz);
    		
    		btnCapSoon = new SpriteButton("capnewlevels.png", um, um, um);
    		btnCapSoon.setY(yCartaz);
    		
    		Action actionBtnFollow = new ActionExecuteFunctionEvent(this, "openBrowser");
    		Action actionBtnBuy = new ActionExecuteFunctionEvent(this, "buyFullVersion");
    		btnBuy.setClickAction(actionBtnBuy);
    		btnFollow.setClickAction(actionBtnFollow);
			
    		Action actionBtnCap = new ActionExecuteFunctionEvent(this, "openChapter");
    		btnCapitulo1.setClickAction(actionBtnCap);
    		btnCapitulo2.setClickAction(actionBtnCap);
    		btnCapitulo3.setClickAction(actionBtnCap);
    		btnCapitulo4.setClickAction(actionBtnCap);
    		btnCapitulo5.setClickAction(actionBtnCap);
    		
    		Action checkHit = new ActionExecuteFunctionEvent(this, "hitPoint");
    		btnCapitulo1.setTouchDownAction(checkHit);
    		btnCapitulo2.setTouchDownAction(checkHit);
    		btnCapitulo3.setTouchDownAction(checkHit);
    		btnCapitulo4.setTouchDownAction(checkHit);
    		btnCapitulo5.setTouchDownAction(checkHit);
    		
    		super.addButton(btnCapitulo1);
    		super.addButton(btnCapitulo2);
    		super.addButton(btnCapitulo3);
    		super.addButton(btnCapitulo4);
    		super.addButton(btnCapitulo5);
    		super.addButton(btnCapSoon);
        }

        /*
         *  Botão de voltar padrão dos menus.
         */
    	ZRect voltarUp = new ZRect(0, 0, 57, 53);
		ZRect voltarDown = new ZRect(0, 54, 57, 53);
		SpriteButton backButton = new SpriteButton("botao_voltar.png", voltarUp, voltarDown, voltarUp);
		Action actionBtnVoltar = new ActionExecuteFunctionEvent(this, "btnVoltar");
		backButton.setClickAction(actionBtnVoltar);
		backButton.setX(15);
		backButton.setY(getScreenHeight() - backButton.getHeight() - 9);
		
		//hud que mostra as moedas
		hudCoin = new HudCoin();
		Action actionBuyMoreCoins = new ActionExecuteFunctionEvent(this, "btnBuyMoreCoins");
		hudCoin.setBuyMoreAction(actionBuyMoreCoins);
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
		hudCoin.setX(getScreenWidth() - 5);
		hudCoin.setY(6);
		hudCoin.setDepth(1);
		addChild(hudCoin);
		
		
		// The parent's onCreate runs only after every button and scenery layer has been
		// registered; the back button is added afterwards and the menu centres on the first
		// button.
		super.onCreate();
		addChild(backButton);
		super.setCenterButton(0);
		
    	// Forces the first onUpdate to load the save data before fading in from the current alpha
    	// to transparent.
    	reloadData=true;
    	fadeAnimation.start(fadeSprite.getAlpha(), 0, 200);

    }
    
    private float distance(float x1, float y1, float x2, float y2){
		return (float)Math.sqrt((x2 - x1)*(x2 - x1) + (y2 - y1)*(y2 - y1));
	}
    
    public void openChapter(ZEvent event){ 	
    	// A tap opens a chapter only if the button container moved less than 7 units since
    	// touch-down (recorded by hitPoint), so a drag of the menu that ends over a button does
    	// not count as a tap.
    	if(distance(groupX, groupY, getButtonsContainer().getX(), getButtonsContainer().getY() ) < 7){
	    	Resources.PlaySound("click.mp3");
	    	// The milestone poster only triggers a data reload here; it never changes the chapter
	    	// or starts a fade.
	    	if(event.getTarget1() == btnCapMilestone){
	    		reloadData = true;
	    	} else {
		    	if(event.getTarget1() == btnCapitulo1){
		    		FCPlacar.getInstance().setCapituloAtual(1);
		    	} else if(event.getTarget1() == btnCapitulo2){
		    		FCPlacar.getInstance().setCapituloAtual(2);
		    	} else if(event.getTarget1() == btnCapitulo3){
		    		FCPlacar.getInstance().setCapituloAtual(3);
		    	} else if(event.getTarget1() == btnCapitulo4){
		    		FCPlacar.getInstance().setCapituloAtual(4);
		    	} else if(event.getTarget1() == btnCapitulo5){
		    		FCPlacar.getInstance().setCapituloAtual(5);
		    	}
		    	
		    	reloadData = true;
		    	// Old completion actions are cleared first so that only gotoChapter runs when the
		    	// fade to opaque finishes; without this a queued back or coin-store action could
		    	// also fire.
		    	fadeAnimation.clearActionsOnComplete();
		    	Action gotoaction = new ActionExecuteFunctionEvent(this, "gotoChapter");
		    	fadeAnimation.addActionOnComplete(gotoaction);
		    	// Fades from the current alpha, not from 0, so a tap during an ongoing fade
		    	// continues smoothly to full black over 200 ms.
		    	fadeAnimation.start(fadeSprite.getAlpha(),1, 200);
	    	}
    	}
    }
    
    public void gotoChapter(ZEvent event){
    	gotoLevel(FCAlias.MENU_CAPITULO_1);
    }
    
    public void btnVoltar(ZEvent event){
    	Resources.PlaySound("click.mp3");
    	fadeAnimation.clearActionsOnComplete();
    	Action gotoaction = new ActionExecuteFunctionEvent(this, "gotoVoltar");
    	fadeAnimation.addActionOnComplete(gotoaction);
    	fadeAnimation.start(fadeSprite.getAlpha(),1, 200);
    }
    
    public void gotoVoltar(ZEvent event){
    	gotoLevel(FCAlias.MENU_PRINCIPAL);
    	reloadData = true;
    }
    
    @Override
    public void onUpdate(GameTime gtime){
    	super.onUpdate(gtime);
    	
    	// reloadData is a one-shot flag: every place that changes save data or returns to the menu
    	// sets it, and this block rebuilds button state once and then clears it.
    	if(reloadData){
    		//carregar dados save
    		
    		if(btnCapMilestone != null)
    			btnCapMilestone.enable();
    		
    		//checa se o capítulo ta com nota perfeita
    		boolean perfectChap =  FCPlacar.getInstance().getCapituloPerfect(1);
    		if( perfectChap ){
    			perfect1.render=true;
    			multi1.render=true;
    		}
    		
    		if( FCPlacar.getInstance().loadCapituloStatus(2) ){
        		btnCapitulo2.enable();
        		buyCap2.render=false;//some botão buyCap
        		// A removed click action keeps the hidden buy sign from starting a purchase.
        		buyCap2.setClickAction(null);
        		
        	} else {
        		btnCapitulo2.disable();
        		
        		buyCap2.setPreco( StoreManager.getInstance().getCapituloPreco(2) );
        		buyCap2.render=true;
        		// The chapter number is passed as an Integer because buyChapter takes an Integer
        		// and the action is built with Integer.class.
        		Action buyAction = new ActionExecuteFunctionParameter(this, "buyChapter",
        				new Integer(2), Integer.class);
        		buyCap2.setClickAction(buyAction);
        	}
    		
    		perfectChap =  FCPlacar.getInstance().getCapituloPerfect(2);
    		if( perfectChap ){
    			perfect2.render=true;
    			multi2.render=true;
    		}
    		
    		// Chapter 3 is checked only when getQtdCapitulo() is above 3; otherwise its button and
    		// buy sign keep whatever state they had before. Chapters 4 and 5 follow the same
    		// pattern with 4 and 5.
    		if(FCPlacar.getInstance().getQtdCapitulo() > 3){	//verifica se tem o capítulo 3
	    		if( FCPlacar.getInstance().loadCapituloStatus(3) ){
	        		btnCapitulo3.enable();
	        		buyCap3.render=false;//some botão buyCap
	        		buyCap3.setClickAction(null);
	        		
	        	} else {
	        		btnCapitulo3.disable();
	        		
	        		buyCap3.setPreco( StoreManager.getInstance().getCapituloPreco(3) );
	        		buyCap3.render=true;
	        		Action buyAction = new ActionExecuteFunctionParameter(this, "buyChapter",
	        				new Integer(3), Integer.class);
	        		buyCap3.setClickAction(buyAction);
	        	}
    		}
    		
    		perfectChap =  FCPlacar.getInstance().getCapituloPerfect(3);
    		if( perfectChap ){
    			perfect3.render=true;
    			multi3.render=true;
    		}
    			
    		if(FCPlacar.getInstance().getQtdCapitulo() > 4){	//verifica se tem o capítulo 4
	    		if( FCPlacar.getInstance().loadCapituloStatus(4) ){
	        		btnCapitulo4.enable();
	        		buyCap4.render=false;//some botão buyCap
	        		buyCap4.setClickAction(null);
	        		
	        	} else {
	        		btnCapitulo4.disable();
	        		
	        		buyCap4.setPreco( StoreManager.getInstance().getCapituloPreco(4) );
	        		buyCap4.render=true;
	        		Action buyAction = new ActionExecuteFunctionParameter(this, "buyChapter",
	        				new Integer(4), Integer.class);
	        		buyCap4.setClickAction(buyAction);
	        	}
    		}
    		
    		perfectChap =  FCPlacar.getInstance().getCapituloPerfect(4);
    		if( perfectChap ){
    			perfect4.render=true;
    			multi4.render=true;
    		}
    		
    		if(FCPlacar.getInstance().getQtdCapitulo() > 5){	//verifica se tem o capítulo 5
	    		if( FCPlacar.getInstance().loadCapituloStatus(5) ){
	        		btnCapitulo5.enable();
	        		buyCap5.render=false;//some botão buyCap
	        		buyCap5.setClickAction(null);
	        		
	        	} else {
	        		btnCapitulo5.disable();
	        		
	        		buyCap5.setPreco( StoreManager.getInstance().getCapituloPreco(5) );
	        		buyCap5.render=true;
	        		Action buyAction = new ActionExecuteFunctionParameter(this, "buyChapter",
	        				new Integer(5), Integer.class);
	        		buyCap5.setClickAction(buyAction);
	        	}
    		}
    		
    		perfectChap =  FCPlacar.getInstance().getCapituloPerfect(5);
    		if( perfectChap ){
    			perfect5.render=true;
    			multi5.render=true;
    		}
    		
    		// Runs on every reload once payment is recorded, which also covers the trial-to-full
    		// change after a purchase made on this screen.
    		if( FCPlacar.getInstance().getPagamento() ){
    			liberaCompra();
    		}
    		
    		updateCoinText();
			
			//indica que os dados foram carregados
    		reloadData = false;
    	}
    }
    
    //método escutado pelo ActionExecuteFunctionParameter
    public void buyChapter(Integer chapter){
    	//checar se tem dinheiro, caso tenha, descontar o preço das moedas
    	//caso não avisar que não tem dinheiro
    	int preco = StoreManager.getInstance().getCapituloPreco(chapter);
    	int usercoin = StoreManager.getInstance().getUserCoin();
    	
    	// The price check happens before anything is saved; only when the user has enough coins is
    	// the chapter unlocked and the price subtracted, and reloadData then hides the buy sign
    	// and updates the coin HUD.
    	if(usercoin >= preco){
    		FlurryAgent.logEvent("BUY_CAPITULO - " + chapter.toString());
    		Resources.PlaySound("cash.mp3");
    		FCPlacar.getInstance().saveCapituloStatus(chapter, true);
    		StoreManager.getInstance().subUserCoin(preco);
    		reloadData = true;
    	} else {
    		Resources.PlaySound("wrong.mp3");
    	}
    }
    
    public void openBrowser(ZEvent event){ 
    	// Unlike openChapter, this requires the container to be at exactly the touch-down
    	// position; any drag, even a fraction of a unit, cancels the browser launch.
    	if(groupX == getButtonsContainer().getX() && groupY == getButtonsContainer().getY()){
	    	String urlString = "http://www.social.example/game-page";
		    Intent i = new Intent (Intent.ACTION_VIEW);
		    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    i.setData (Uri. parse (urlString));
		    Resources.GetContext().startActivity(i);
    	}
    }
    
    public void buyFullVersion(ZEvent event){
    	// Same exact-position check as openBrowser, so a drag that ends on the buy button does not
    	// start a purchase.
    	if(groupX == getButtonsContainer().getX() && groupY == getButtonsContainer().getY()){
	    	FCPlacar.getInstance().comprar(this);
    	}
    }
    
    /*
     * Este método é o responsável por trocar a imagem
     * na hora de comprar o full version
     */
    public void liberaCompra(){
    
    	// posterBuyFollow is built in onCreate, so this does nothing if called before it.
    	if( posterBuyFollow != null ){
    
	    	// Removes the trial buy and follow buttons and puts a single milestone button in their
	    	// place, with new touch-down and click actions wired the same way as on the
	    	// full-version path of onCreate.
	    	posterBuyFollow.clearChildren();
			ZRect tres = new ZRect(0, 273, 215, 273);
			btnCapMilestone = new SpriteButton("capfollow.png", tres, tres, tres);
			btnCapMilestone.setPivot(0.5f, 0.5f);
			
			/*
			 * Criando novamente o checkHit e a função de open browser
			 * para o botão
			 */
			Action checkHit = new ActionExecuteFunctionEvent(this, "hitPoint");
			Action actionBtnFollow = new ActionExecuteFunctionEvent(this, "openBrowser");
			btnCapMilestone.setClickAction(actionBtnFollow);
			btnCapMilestone.setTouchDownAction(checkHit);

			posterBuyFollow.addChild(btnCapMilestone);
    	}
    }
    
    /**
     * btnBuy and btnFollow exist only on the trial path; on the full-version path these fields
     * stay null.
     */
    public void enableBtnCompra( ){
    	btnBuy.enable();
		btnFollow.enable();
		
		fadeAnimation.clearActionsOnComplete();
    	fadeAnimation.start(fadeSprite.getAlpha(),0, 200);
    }
    
    public void disableBtnCompra( ){
    	btnBuy.disable();
		btnFollow.disable();
		
		fadeAnimation.clearActionsOnComplete();
    	// Dims the menu to half opacity while the buy buttons are disabled; enableBtnCompra brings
    	// it back to 0.
    	fadeAnimation.start(fadeSprite.getAlpha(),0.5f, 200);
    }
    
    /**
     * Touch-down handler shared by the chapter and milestone buttons; it records the container
     * position that openChapter, openBrowser and buyFullVersion compare against on click.
     */
    public void hitPoint(ZEvent event){
		groupX = getButtonsContainer().getX();
		groupY = getButtonsContainer().getY();
	}
        
    /*
     *  Método para o botão de comprar mais moedas
     */
    public void btnBuyMoreCoins(ZEvent event){
    	Resources.PlaySound("click.mp3");
    	// Tells the coin store which level to return to before the menu moves to the coin store.
    	StoreManager.STORECOIN_GOBACK = FCAlias.MENU_CAPITULOS;
    	faseTarget.setIntValue(FCAlias.MENU_STORE_COIN);
    	// faseTarget is a field, so the value the action reads is the one set just above when the
    	// fade completes.
    	Action actionGoToMoreCoins = new ActionExecuteFunctionObjToInt(this, "gotoLevel", faseTarget); 
    	fadeAnimation.clearActionsOnComplete();
    	fadeAnimation.addActionOnComplete(actionGoToMoreCoins);
    	fadeAnimation.start(fadeSprite.getAlpha(),1, 200);
    }
	
	@Override
	public void onResume() {
		// Returning to the screen forces the save data to be read again and fades back in with no
		// completion action left over.
		reloadData=true;
		fadeAnimation.clearActionsOnComplete();
    	fadeAnimation.start(fadeSprite.getAlpha(),0, 200);
    	updateCoinText();
	}
	
	public void updateCoinText(){
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
	}
	
	@Override
	public boolean androidBackPressed() {
		// The system back key takes the same path as the on-screen back button, and returning true
		// marks the event as handled.
		btnVoltar(null);
		return true;
	}
}
